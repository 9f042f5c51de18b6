/*
 * Gives inventory-check entities only the generic CRUD that BaseMapper supplies.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryCheckEntity;

public interface SysDrugInventoryCheckMapper extends BaseMapper<SysDrugInventoryCheckEntity> {

}
