/*
 * Service contract for department reference entities, adding one lookup to the generic
 * MyBatis-Plus CRUD it inherits.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.netHospital.SysDepartmentRefEntity;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface SysDepartmentRefService extends IService<SysDepartmentRefEntity> {
    /**
     * Uses an entity as the criteria object rather than a dedicated dto, and returns a plain list
     * rather than a page.
     */
    List<SysDepartmentRefEntity> selectDeptInfo(SysDepartmentRefEntity deptRef);
}
