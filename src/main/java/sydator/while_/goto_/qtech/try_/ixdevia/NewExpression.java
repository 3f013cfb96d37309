package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * An object creation; the statements no visitor handles by default are nodes of this kind too.
 */
public class NewExpression extends Node {
}
