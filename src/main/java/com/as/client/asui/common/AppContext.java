package com.as.client.asui.common;

import com.as.common.Company;
import com.as.common.FinancialYear;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.User;
import com.as.production.ProductionController;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.swing.JFrame;

/**
 * The client's application context: the main window, the shared helpers and the session data
 * (company, financial year, user, start and server dates). The session data and the look-up
 * getters read the production controller, the one holder of the look-up data.
 */
public final class AppContext {

    /**
     * Created lazily under the lock of getInstance, so every caller shares one context.
     */
    private static AppContext instance;

    private final ValueFormatter valueFormatter = new ValueFormatter();
    private final CommonServices commonServices = new CommonServices();
    private JFrame mainFrame;

    private AppContext() {
    }

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    /** The main window of the client, created on first use; the start shows it. */
    public synchronized JFrame getMainFrame() {
        if (mainFrame == null) {
            mainFrame = new JFrame("AS Production");
            // Closing the main window ends the whole client process.
            mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        }
        return mainFrame;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public CommonServices getCommonServices() {
        return commonServices;
    }

    /** The company the client works for, from the look-up data. */
    public Company getCompany() {
        // Each call reads the controller's look-up data again; nothing is kept here.
        return ProductionController.getInstance().getLookupData().getCompany();
    }

    /** The financial year, from the look-up data. */
    public FinancialYear getFinancialYear() {
        return ProductionController.getInstance().getLookupData().getFinancialYear();
    }

    /** The signed-in user, from the look-up data. */
    public User getCurrentUser() {
        return ProductionController.getInstance().getLookupData().getUser();
    }

    /** The signed-in user's type, "A" for an administrator. */
    public String getUserType() {
        // A look-up data set without a user makes this throw a NullPointerException.
        return getCurrentUser().getUserType();
    }

    /** The date from which the company's records start, from the look-up data. */
    public Date getStartDate() {
        return ProductionController.getInstance().getLookupData().getStartDate();
    }

    /** The server's date at start, the default date of new entries. */
    public Date getServerDate() {
        return ProductionController.getInstance().getLookupData().getServerDate();
    }

    /** The client machine's current date and time. */
    public Date getCurrentDate() {
        // Unlike getServerDate, this reads the client clock on every call, so it can differ from
        // the server's date.
        return new Date();
    }

    /** Items by id. */
    public Map getItemMap() {
        return ProductionController.getInstance().getItemMap();
    }

    /** Item types by id. */
    public Map getItemTypeMap() {
        return ProductionController.getInstance().getTypeMap();
    }

    /** Item styles by id. */
    public Map getStyleMap() {
        return ProductionController.getInstance().getStyleMap();
    }

    /** Job workers by id. */
    public Map getJobWorkerMap() {
        return ProductionController.getInstance().getJobWorkerMap();
    }

    /** Parties by id. */
    public Map getPartyMap() {
        return ProductionController.getInstance().getPartyMap();
    }

    /** Articles by item id. */
    public Map getArticles() {
        return ProductionController.getInstance().getArticleMap();
    }

    /** The type names, "General" first. */
    public ArrayList getTypes() {
        // "General" is added before the loop, so it stays first, and a type named "General" is not
        // listed twice; later names follow the map's order.
        ArrayList<String> names = new ArrayList<>();
        names.add("General");
        for (Object type : getItemTypeMap().values()) {
            // Every value in the type map must be an ItemType, or the cast throws.
            String name = ((ItemType) type).getName();
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /** The style names, "General" first. */
    public ArrayList getStyles() {
        ArrayList<String> names = new ArrayList<>();
        names.add("General");
        for (Object style : getStyleMap().values()) {
            String name = ((ItemStyle) style).getName();
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
