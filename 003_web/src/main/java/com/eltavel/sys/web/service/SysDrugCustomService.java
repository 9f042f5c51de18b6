package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.drug.SysDrugCustomEntity;

/**
 * Exposes only inherited MyBatis-Plus CRUD for custom drug entities, with no methods of its own.
 */
public interface SysDrugCustomService extends IService<SysDrugCustomEntity> {
}
