/*
 * Manages temporary outbound inventory rows. Save, update and delete each take an entity, a paged
 * query returns view objects filtered by a DTO, and a batch insert works from save DTOs.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.temp.SysDrugInventoryOutTempDto;
import com.eltavel.sys.api.dto.drug.temp.SysDrugInventoryOutTempSaveDto;
import com.eltavel.sys.api.model.drug.SysDrugInventoryOutTempEntity;
import com.eltavel.sys.api.vo.drug.SysDrugInventoryOutTempVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDrugInventoryOutTempMapper extends BaseMapper<SysDrugInventoryOutTempEntity> {

    int sysDrugInventoryOutTempSave(SysDrugInventoryOutTempEntity param);

    /**
     * The Page is a raw type; paging fills the returned IPage with the view rows and the total
     * count.
     */
    IPage<SysDrugInventoryOutTempVo> sysDrugInventoryOutTempSelect(@Param("page") Page page, @Param("dto") SysDrugInventoryOutTempDto dto);

    int sysDrugInventoryOutTempUpdate(SysDrugInventoryOutTempEntity param);

    /**
     * Deletes by the entity properties the statement matches on and returns the number of affected
     * rows.
     */
    int sysDrugInventoryOutTempDelete(SysDrugInventoryOutTempEntity param);

    /**
     * The unnamed list reaches the statement as list or collection. Returns the number of inserted
     * rows.
     */
    int sysDrugInventoryOutTempSaveBatch(List<SysDrugInventoryOutTempSaveDto> list);
}
