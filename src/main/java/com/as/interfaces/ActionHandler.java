package com.as.interfaces;

import com.as.common.messages.TypeDetail;

/** Receives a chosen type detail, or the removal of its flag. */
public interface ActionHandler {

    /**
     * TypeDetail holds no fields, so only the call itself carries information.
     */
    void performAction(TypeDetail typeDetail);

    void removeFlag();
}
