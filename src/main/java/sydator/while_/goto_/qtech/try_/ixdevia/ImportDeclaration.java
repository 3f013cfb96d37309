package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * An import declaration.
 */
public class ImportDeclaration extends Node {
}
