package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * A package declaration.
 */
public class PackageStatement extends Node {
}
