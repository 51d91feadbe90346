package app.strategy;

/**
 * The result of a charger operation that succeeded and returns nothing else.
 */
public final class ChargeSuccessResult {
}
