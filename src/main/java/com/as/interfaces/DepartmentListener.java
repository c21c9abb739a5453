/*
 * Three callbacks a form implements to hear department results. Both creation outcomes arrive as a
 * DepartmentCreationSuccessfulMessage, and a deletion arrives as a DepartmentDeletedMessage.
 */
package com.as.interfaces;

import com.as.common.messages.DepartmentCreationSuccessfulMessage;
import com.as.common.messages.DepartmentDeletedMessage;

/** A form told of department creations and deletions. */
public interface DepartmentListener {

    void createDeptGroupSucessfull(DepartmentCreationSuccessfulMessage msg);

    void createDeptGroupFailed(DepartmentCreationSuccessfulMessage msg);

    void DepartmentDeletedSucessfully(DepartmentDeletedMessage msg);
}
