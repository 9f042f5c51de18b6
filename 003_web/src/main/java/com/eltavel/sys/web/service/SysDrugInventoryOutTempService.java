/*
 * Contract for temporary stock-out records, with no IService inheritance. It has two save
 * overloads, a paged select, update by dto and delete by entity.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.temp.SysDrugInventoryOutTempDto;
import com.eltavel.sys.api.dto.drug.temp.SysDrugInventoryOutTempUpdateDto;
import com.eltavel.sys.api.model.drug.SysDrugInventoryOutTempEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutEntity;
import com.eltavel.sys.api.vo.drug.SysDrugInventoryOutTempVo;

public interface SysDrugInventoryOutTempService {
    /**
     * This overload of save takes the temp entity.
     */
    void sysDrugInventoryOutTempSave(SysDrugInventoryOutTempEntity entity);
    /**
     * This overload takes a full inventory-out entity instead of a temp entity.
     */
    void sysDrugInventoryOutTempSave(SysDrugInventoryOutEntity entity);
    /**
     * Page is a raw type here; the results are temp view objects.
     */
    IPage<SysDrugInventoryOutTempVo> sysDrugInventoryOutTempSelect(Page page, SysDrugInventoryOutTempDto entity);
    void sysDrugInventoryOutTempUpdate(SysDrugInventoryOutTempUpdateDto entity);
    /**
     * Delete takes the entity, not ids.
     */
    void sysDrugInventoryOutTempDelete(SysDrugInventoryOutTempEntity entity);
}
