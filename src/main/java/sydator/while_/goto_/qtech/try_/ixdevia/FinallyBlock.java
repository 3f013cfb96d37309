package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * The finally block of a try statement; visitors treat it as a package-level node.
 */
public class FinallyBlock extends PackageStatement {
}
