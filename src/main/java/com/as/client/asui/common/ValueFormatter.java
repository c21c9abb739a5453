package com.as.client.asui.common;

import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.ItemRecord;
import com.as.production.ProductionController;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

/**
 * Number, date and name formatting shared by the reports and forms. Quantities and amounts are
 * BigDecimal values; a missing value counts as zero. Names are looked up through the production
 * controller's look-up data.
 */
public class ValueFormatter {

    /** The date pattern of every date shown or typed in the client. */
    static final String DATE_PATTERN = "dd/MM/yyyy";

    /** Shown for a type or style id of zero or one that is not known. */
    private static final String GENERAL = "General";

    /** Returns the value, or zero when it is null. */
    public static BigDecimal nullToZero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    /**
     * Compares two values numerically (2.0 equals 2.00), a null counting as zero. Returns -1, 0
     * or 1 as the first value is less than, equal to or greater than the second.
     */
    public static int compare(BigDecimal first, BigDecimal second) {
        return nullToZero(first).compareTo(nullToZero(second));
    }

    /** Rounds the value half up to the given number of decimal places; null gives zero. */
    public BigDecimal round(int places, BigDecimal value) {
        // HALF_UP rounds halves away from zero: 2.345 to two places gives 2.35, and -2.345 gives
        // -2.35.
        return nullToZero(value).setScale(places, RoundingMode.HALF_UP);
    }

    /** Reads a number from text; empty or unreadable text gives zero. */
    public static BigDecimal parseDecimal(String text) {
        if (text == null || text.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            // Accepts forms such as "1e3" or "+5"; "1,000" cannot be read and gives zero.
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Reads a number from text and rounds it to the given number of decimal places. */
    public BigDecimal parse(int places, String text) {
        return round(places, parseDecimal(text));
    }

    /** Converts a double to a BigDecimal rounded to the given number of decimal places. */
    public BigDecimal fromDouble(int places, Double value) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 stays 0.1 instead of
        // becoming its long binary expansion.
        return round(places, value == null ? null : BigDecimal.valueOf(value));
    }

    /**
     * Returns the divisor itself, or one when it is null or zero, so that a division by it
     * cannot fail.
     */
    public static BigDecimal safeDivisor(BigDecimal divisor) {
        // The comparison ignores scale, so 0.00 also counts as zero and gives one.
        return compare(divisor, null) == 0 ? BigDecimal.ONE : divisor;
    }

    /** Formats a date as dd/MM/yyyy; null gives an empty string. */
    public static String formatDate(Date date) {
        // A new format is made on each call because a SimpleDateFormat instance must not be shared
        // between threads.
        return date == null ? "" : new SimpleDateFormat(DATE_PATTERN).format(date);
    }

    /**
     * Whole days from the first date to the second, for example the age of a lot up to today.
     * When either date is missing the result is 0.
     */
    public static long daysBetween(Date from, Date to) {
        if (from == null || to == null) {
            return 0;
        }
        // The difference is truncated: 47 hours give 1 day, and a second date before the first
        // gives a negative count.
        return TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    /** Rounds a quantity of the item to the decimal places of the item's unit. */
    public BigDecimal formatQuantity(long itemId, BigDecimal quantity) {
        return round(ProductionController.getInstance().getDecimalPlaces(itemId), quantity);
    }

    /** Rounds a quantity to the decimal places of the item category. */
    public BigDecimal convert(long categoryId, BigDecimal quantity) {
        return round(ProductionController.getInstance().getItemCategory(categoryId).getDecimalPlaces(), quantity);
    }

    /**
     * The factor that turns a quantity in the first unit into the second: the first unit's
     * factor over the second's, to 6 places. A missing unit code means the item's own unit; the
     * same unit gives 1.
     */
    public BigDecimal getConversionFactor(long itemId, String fromUnit, String toUnit) {
        ProductionController controller = ProductionController.getInstance();
        String itemUnit = controller.getItem(itemId).getUnitCode();
        String from = fromUnit == null || fromUnit.trim().isEmpty() ? itemUnit : fromUnit.trim();
        String to = toUnit == null || toUnit.trim().isEmpty() ? itemUnit : toUnit.trim();
        // Unit codes are compared ignoring case, so "kg" and "KG" give 1 without any look-up.
        if (from.equalsIgnoreCase(to)) {
            return BigDecimal.ONE;
        }
        // For example, factors 1000 and 1 give 1000.000000, and 1 and 3 give 0.333333; a missing
        // first factor gives zero.
        return nullToZero(controller.getUnit(from).getFactor())
                .divide(safeDivisor(controller.getUnit(to).getFactor()), 6, RoundingMode.HALF_UP);
    }

    /** The used quantity followed by the item's total stock, for example "7 / 120.0". */
    public String usedQuantity(double totalStock, BigDecimal used) {
        // toPlainString keeps a value such as 1E+2 out of exponent form, while the stock shows as
        // a double, so 120 appears as "120.0".
        return nullToZero(used).toPlainString() + " / " + totalStock;
    }

    /**
     * The item's name followed by its type and style names in parentheses, for example
     * "Cotton Yarn ( Dyed, Fine )". Type and style ids of zero add nothing; an item id of zero or
     * less gives an empty string.
     */
    public String getItemName(long itemId, long typeId, long styleId) {
        if (itemId <= 0) {
            return "";
        }
        ItemRecord item = ProductionController.getInstance().getItem(itemId);
        // An unknown item has no name, so its variant alone shows as " ( Dyed )", with a leading
        // space.
        String name = item == null ? "" : item.getName();
        // A size of zero keeps the size out of item names.
        String variant = formatVariant(typeId, styleId, 0);
        return variant.isEmpty() ? name : name + " ( " + variant + " )";
    }

    /**
     * The names of a type, a style and a size joined by ", ". Ids of zero or less are left out,
     * so an item with no variant gives an empty string.
     */
    public String formatVariant(long typeId, long styleId, long sizeId) {
        StringBuilder text = new StringBuilder();
        if (typeId > 0) {
            // With general set to true, a positive id that is not known shows as "General".
            text.append(getTypeName(typeId, true));
        }
        if (styleId > 0) {
            text.append(text.length() > 0 ? ", " : "").append(getStyleName(styleId, true));
        }
        if (sizeId > 0) {
            // The size id itself is shown: 42 gives "Size 42".
            text.append(text.length() > 0 ? ", " : "").append("Size ").append(sizeId);
        }
        return text.toString();
    }

    /** An item name followed by its type and style names, for example "Shirt ( Blue, Slim )". */
    public static String formatItemName(String item, String type, String style) {
        // Null parts throw NullPointerException; an empty type and style still give "Shirt ( ,
        // )".
        return item.trim() + " ( " + type.trim() + ", " + style.trim() + " )";
    }

    /**
     * The name of a type. An id of zero or less, or one that is not known, gives "General" when
     * general is true and an empty string otherwise.
     */
    public static String getTypeName(long typeId, boolean general) {
        // Ids of zero or less are never looked up.
        ItemType type = typeId > 0 ? ProductionController.getInstance().getType(typeId) : null;
        return type != null ? type.getName() : (general ? GENERAL : "");
    }

    /** The name of a style, with the same rules as {@link #getTypeName(long, boolean)}. */
    public static String getStyleName(long styleId, boolean general) {
        ItemStyle style = styleId > 0 ? ProductionController.getInstance().getStyle(styleId) : null;
        return style != null ? style.getName() : (general ? GENERAL : "");
    }

    /**
     * A type or style code as shown in a report: trimmed, and an empty or missing code shows as
     * "General" when general is true.
     */
    public static String formatCode(String code, boolean general) {
        if (code == null || code.trim().isEmpty()) {
            return general ? GENERAL : "";
        }
        return code.trim();
    }

    /** The comment recorded on the item, or an empty string. */
    public static String getItemComment(long itemId) {
        ItemRecord item = ProductionController.getInstance().getItem(itemId);
        return item == null || item.getComment() == null ? "" : item.getComment();
    }

    /**
     * The comments recorded on the item, its type and its style, joined by ", ". Missing
     * comments are left out.
     */
    public static String getComment(long itemId, long typeId, long styleId) {
        ProductionController controller = ProductionController.getInstance();
        ItemRecord item = itemId > 0 ? controller.getItem(itemId) : null;
        ItemType type = typeId > 0 ? controller.getType(typeId) : null;
        ItemStyle style = styleId > 0 ? controller.getStyle(styleId) : null;
        StringBuilder text = new StringBuilder();
        // Comments come in the order item, type, style, each trimmed; blank ones are skipped.
        for (String comment : new String[]{item == null ? null : item.getComment(),
                type == null ? null : type.getComment(), style == null ? null : style.getComment()}) {
            if (comment != null && !comment.trim().isEmpty()) {
                text.append(text.length() > 0 ? ", " : "").append(comment.trim());
            }
        }
        return text.toString();
    }

    /** A lot and batch number with no prefix or suffix, for example "12/3". */
    public static String formatLotBatch(Long lot, Long batch) {
        return formatLotBatch(null, lot, batch, null);
    }

    /**
     * A lot and batch number as shown in the reports: the prefix (a lot series or a process
     * name) and a dash, the lot number, "/" and the batch number when the batch is above zero,
     * then the suffix after a space. For example prefix "A", lot 12, batch 3 gives "A-12/3";
     * no prefix, lot 12, batch 0 gives "12". A null prefix or suffix adds nothing.
     */
    public static String formatLotBatch(String prefix, Long lot, Long batch, String suffix) {
        StringBuilder text = new StringBuilder();
        if (prefix != null && !prefix.trim().isEmpty()) {
            text.append(prefix.trim()).append('-');
        }
        // A null lot shows as 0.
        text.append(lot == null ? 0L : lot.longValue());
        if (batch != null && batch.longValue() > 0) {
            text.append('/').append(batch.longValue());
        }
        // For example, suffix "R" added to "A-12/3" gives "A-12/3 R".
        if (suffix != null && !suffix.trim().isEmpty()) {
            text.append(' ').append(suffix.trim());
        }
        return text.toString();
    }

    /** The name of the user (employee) with the given id, or an empty string. */
    public String getUserName(long userId) {
        Vector employees = ProductionController.getInstance().getEmployees();
        if (employees != null) {
            // The list is scanned on every call, and the first employee with the id wins.
            for (Object element : employees) {
                EmployeeRecord employee = (EmployeeRecord) element;
                if (employee.getId() == userId) {
                    return employee.getName();
                }
            }
        }
        return "";
    }
}
