/*
 * Material stock-in headers: a paged select and a delete driven by a dto rather than by ids.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventoryIn.SysMaterialInventoryInDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryInEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryInVo;

import org.apache.ibatis.annotations.Param;

public interface SysMaterialInventoryInMapper extends BaseMapper<SysMaterialInventoryInEntity> {


    /**
     * Returns an IPage; with MyBatis-Plus pagination, both the records and the total come back in
     * that page object.
     */
    IPage<SysMaterialInventoryInVo> sysMaterialInventoryInSelect(@Param("page") Page page,
                                                                 @Param("dto") SysMaterialInventoryInDto entity);

    /**
     * Deletes using whichever dto fields the statement matches on, read by bare name, and returns
     * the affected row count.
     */
    int sysMaterialInventoryInDelete(SysMaterialInventoryInDto dto);
}
