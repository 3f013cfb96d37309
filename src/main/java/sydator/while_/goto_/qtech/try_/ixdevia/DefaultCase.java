package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * The default case of a switch.
 */
public class DefaultCase extends Node {
}
