package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryCheckPrescriptionEntity;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface SysDrugInventoryCheckPrescriptionService extends IService<SysDrugInventoryCheckPrescriptionEntity> {

}
