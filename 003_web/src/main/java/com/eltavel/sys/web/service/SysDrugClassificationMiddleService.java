package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.drug.SysDrugClassificationMiddleEntity;

/**
 * Declares no methods of its own, so it exposes only the generic MyBatis-Plus CRUD for
 * classification middle entities.
 */
public interface SysDrugClassificationMiddleService extends IService<SysDrugClassificationMiddleEntity> {
}
