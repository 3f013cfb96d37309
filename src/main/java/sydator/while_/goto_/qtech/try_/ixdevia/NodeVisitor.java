package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * Visits the nodes of a parsed source tree: one method per node kind, each given the caller's
 * data and returning a result.
 */
public interface NodeVisitor<R, D> {

    R visitImport(ImportDeclaration importDecl, D data);

    R visitThrows(ThrowsClause throwsClause, D data);

    R visitElse(ElseBranch elseBranch, D data);

    R visitDefault(DefaultCase defaultCase, D data);

    R visitWhile(WhileStatement whileStmt, D data);

    R visitFor(ForStatement forStmt, D data);

    R visitThrow(ThrowStatement throwStmt, D data);

    R visitTry(TryStatement tryStmt, D data);

    R visitCatch(CatchClause catchClause, D data);

    R visitFinally(FinallyBlock finallyBlock, D data);

    R visitThis(ThisExpression thisExpr, D data);

    R visitUnsupported(NewExpression newExpr, D data);
}
