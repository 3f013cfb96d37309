package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * The this expression.
 */
public class ThisExpression extends Node {
}
