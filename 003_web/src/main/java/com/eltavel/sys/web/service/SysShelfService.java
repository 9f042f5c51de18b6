/*
 * Save, update and delete for shelves, each taking SysShelfEntity directly and returning nothing.
 */
package com.eltavel.sys.web.service;

import com.eltavel.sys.api.model.shelf.SysShelfEntity;

public interface SysShelfService {
    void sysShelfSave(SysShelfEntity sysShelfEntity);

    void sysShelfUpdate(SysShelfEntity sysShelfEntity);

    void sysShelfDelete(SysShelfEntity sysShelfEntity);

}
