package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * A for loop.
 */
public class ForStatement extends NewExpression {
}
