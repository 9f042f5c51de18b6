/*
 * Material stock-out headers: a single save, a paged select, an update and a delete by string ids.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventoryOut.SysMaterialInventoryOutDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryOutEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryOutVo;

import org.apache.ibatis.annotations.Param;

public interface SysMaterialInventoryOutMapper extends BaseMapper<SysMaterialInventoryOutEntity>{
    /**
     * The statement reads the entity's fields by bare name and returns the affected row count.
     */
    int sysMaterialInventoryOutSave(SysMaterialInventoryOutEntity entity);


    /**
     * The filter is visible only as dto, and the page total is set on the returned IPage.
     */
    IPage<SysMaterialInventoryOutVo> sysMaterialInventoryOutSelect(@Param("page") Page page,
                                                                   @Param("dto") SysMaterialInventoryOutDto dto);

    int sysMaterialInventoryOutUpdate(SysMaterialInventoryOutEntity entity);

    int sysMaterialInventoryOutDelete(String[] ids);
}
