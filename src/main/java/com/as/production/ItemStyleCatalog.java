package com.as.production;

import com.as.common.ItemStyle;

import java.util.Vector;

/**
 * The styles made for an article segment and category, taken from the look-up data.
 */
final class ItemStyleCatalog {

    private static ItemStyleCatalog instance;

    private ItemStyleCatalog() {
    }

    static synchronized ItemStyleCatalog getInstance() {
        if (instance == null) {
            instance = new ItemStyleCatalog();
        }
        return instance;
    }

    /**
     * The styles whose segment and category match; a style or an argument of 0 matches any.
     *
     * @param segmentId the article segment
     * @param categoryId the article category
     * @param withGeneral whether "General" (style 0) leads the list when the look-up data has none
     *        of that name
     * @return the styles, ItemStyle
     */
    Vector<ItemStyle> getStyles(long segmentId, long categoryId, boolean withGeneral) {
        Vector<ItemStyle> styles = new Vector<ItemStyle>();
        boolean hasGeneral = false;
        for (Object value : ProductionController.getInstance().getStyleMap().values()) {
            ItemStyle style = (ItemStyle) value;
            if (matches(segmentId, style.getSegmentId()) && matches(categoryId, style.getCategoryId())) {
                styles.add(style);
                // "General" is looked for only among the matched styles, by exact name.
                hasGeneral |= "General".equals(style.getName());
            }
        }
        if (withGeneral && !hasGeneral) {
            ItemStyle general = new ItemStyle();
            general.setName("General");
            // The added entry is a new ItemStyle with only its name set, put first.
            styles.add(0, general);
        }
        return styles;
    }

    private static boolean matches(long wanted, long actual) {
        // 0 on either side matches anything: segment 3 returns styles of segment 3 and those of
        // segment 0.
        return wanted == 0 || actual == 0 || wanted == actual;
    }
}
