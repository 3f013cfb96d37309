package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * A throw statement.
 */
public class ThrowStatement extends NewExpression {
}
