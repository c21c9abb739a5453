package com.as.production;

import java.util.Objects;

/**
 * One row of the lot tracking report: the lot as the client numbers it, its name and art number.
 * Items with equal values share one key, and so one row.
 */
final class LotKey {

    public final String clientLotNo;
    public final String lotName;
    public final String artNo;

    /**
     * The owner table is not kept, so the key depends only on its three values.
     */
    LotKey(LotTrackingTable owner, String clientLotNo, String lotName, String artNo) {
        this.clientLotNo = clientLotNo;
        this.lotName = lotName;
        this.artNo = artNo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LotKey)) {
            return false;
        }
        LotKey key = (LotKey) other;
        // Objects.equals and Objects.hash accept null, so keys that lack a value still group
        // together.
        return Objects.equals(clientLotNo, key.clientLotNo)
                && Objects.equals(lotName, key.lotName)
                && Objects.equals(artNo, key.artNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(clientLotNo, lotName, artNo);
    }
}
