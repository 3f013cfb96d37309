package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * A while loop.
 */
public class WhileStatement extends NewExpression {
}
