package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.drug.SysDrugDualEntity;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface SysDrugDualService extends IService<SysDrugDualEntity> {

}
