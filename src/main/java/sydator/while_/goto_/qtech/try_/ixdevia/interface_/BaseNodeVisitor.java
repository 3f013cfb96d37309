package sydator.while_.goto_.qtech.try_.ixdevia.interface_;

import sydator.while_.goto_.qtech.try_.ixdevia.CatchClause;
import sydator.while_.goto_.qtech.try_.ixdevia.DefaultCase;
import sydator.while_.goto_.qtech.try_.ixdevia.ElseBranch;
import sydator.while_.goto_.qtech.try_.ixdevia.FinallyBlock;
import sydator.while_.goto_.qtech.try_.ixdevia.ForStatement;
import sydator.while_.goto_.qtech.try_.ixdevia.ImportDeclaration;
import sydator.while_.goto_.qtech.try_.ixdevia.NewExpression;
import sydator.while_.goto_.qtech.try_.ixdevia.Node;
import sydator.while_.goto_.qtech.try_.ixdevia.NodeVisitor;
import sydator.while_.goto_.qtech.try_.ixdevia.PackageStatement;
import sydator.while_.goto_.qtech.try_.ixdevia.ThisExpression;
import sydator.while_.goto_.qtech.try_.ixdevia.ThrowStatement;
import sydator.while_.goto_.qtech.try_.ixdevia.ThrowsClause;
import sydator.while_.goto_.qtech.try_.ixdevia.TryStatement;
import sydator.while_.goto_.qtech.try_.ixdevia.WhileStatement;

/**
 * A base visitor that provides default implementations for the visit methods.
 * 
 * <p>
 * This class is useful when you only need to override a few specific visit methods
 * rather than implementing the entire NodeVisitor interface.
 * 
 * @param <R> The return type of the visit methods
 * @param <D> The type of data passed to the visit methods
 * 
 * @see NodeVisitor
 * @see Node
 */
public class BaseNodeVisitor<R, D> implements NodeVisitor<R, D> {

    // Package-level nodes
    public R visitPackage(PackageStatement packageDecl, D data) {
        return visitNode(packageDecl, data);
    }

    @Override
    public R visitImport(ImportDeclaration importDecl, D data) {
        return visitNode(importDecl, data);
    }

    // Class-level nodes
    @Override
    public R visitThrows(ThrowsClause throwsClause, D data) {
        return visitNode(throwsClause, data);
    }

    // Statements
    @Override
    public R visitElse(ElseBranch elseBranch, D data) {
        return visitNode(elseBranch, data);
    }

    @Override
    public R visitDefault(DefaultCase defaultCase, D data) {
        return visitNode(defaultCase, data);
    }

    @Override
    public R visitWhile(WhileStatement whileStmt, D data) {
        // While, for and throw reach visitUnsupported, which throws, so a visitor meeting these
        // nodes must override this method or visitUnsupported.
        return visitUnsupported(whileStmt, data);
    }

    @Override
    public R visitFor(ForStatement forStmt, D data) {
        return visitUnsupported(forStmt, data);
    }

    @Override
    public R visitThrow(ThrowStatement throwStmt, D data) {
        return visitUnsupported(throwStmt, data);
    }

    @Override
    public R visitTry(TryStatement tryStmt, D data) {
        // Unlike throw, try and catch fall back to visitNode and yield null rather than failing.
        return visitNode(tryStmt, data);
    }

    @Override
    public R visitCatch(CatchClause catchClause, D data) {
        return visitNode(catchClause, data);
    }

    @Override
    public R visitFinally(FinallyBlock finallyBlock, D data) {
        // Finally blocks go through visitPackage, so overriding visitPackage also changes how
        // finally blocks are handled.
        return visitPackage(finallyBlock, data);
    }

    // Expressions
    @Override
    public R visitThis(ThisExpression thisExpr, D data) {
        return visitNode(thisExpr, data);
    }

    /**
     * Every default that delegates here returns null unless a subclass overrides this, so
     * overriding it changes all of them at once and callers must accept null as a result.
     */
    public R visitNode(Node node, D data) {
        return null;
    }

    // Nodes without a default handling fail here
    @Override
    public R visitUnsupported(NewExpression newExpr, D data) {
        // Throwing null raises a NullPointerException, so callers see that type with no message.
        throw null;
    }

}
