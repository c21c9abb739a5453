package adcnumberformatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Brings amounts to the form the client shows and sends: a missing amount is zero, and every
 * amount has at least two decimal places. Places beyond two are kept, so 18.0000 stays 18.0000
 * and 12 becomes 12.00.
 */
public final class AdcNumberFormatter {

    private static final AdcNumberFormatter DEFAULT = new AdcNumberFormatter();

    private AdcNumberFormatter() {
    }

    /** The shared formatter. */
    public static AdcNumberFormatter getDefault() {
        return DEFAULT;
    }

    /** Returns the amount with at least two decimal places; null gives 0.00. */
    public BigDecimal setAmount(BigDecimal amount) {
        BigDecimal value = amount == null ? BigDecimal.ZERO : amount;
        // Raising the scale never drops digits, so UNNECESSARY cannot throw here; a negative scale
        // also works, as 1E+3 becomes 1000.00.
        return value.scale() < 2 ? value.setScale(2, RoundingMode.UNNECESSARY) : value;
    }
}
