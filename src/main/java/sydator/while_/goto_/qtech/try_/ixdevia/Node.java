package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * A node of a parsed source tree; visitors walk it through {@link NodeVisitor}.
 */
public abstract class Node {
}
