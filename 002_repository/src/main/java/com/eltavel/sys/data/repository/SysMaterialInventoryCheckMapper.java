/*
 * Material stocktaking records. It saves, updates and deletes check entries and offers two paged
 * searches over the same SysMaterialInventoryCheckDto: one returns check records, the other
 * returns inventory rows.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventoryCheck.SysMaterialInventoryCheckDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryCheckEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryCheckVo;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;

import org.apache.ibatis.annotations.Param;

public interface SysMaterialInventoryCheckMapper extends BaseMapper<SysMaterialInventoryCheckEntity> {

    /**
     * The statement reads the entity's fields by bare name and returns the affected row count.
     */
    int sysMaterialInventoryCheckSave(SysMaterialInventoryCheckEntity entity);

    /**
     * The filter arrives through a parameter called entity, but the statement sees it only as dto
     * and must use the dto prefix.
     */
    IPage<SysMaterialInventoryCheckVo> sysMaterialInventoryCheckSelect(@Param("page") Page page,
                                                                       @Param("dto") SysMaterialInventoryCheckDto entity);

    int sysMaterialInventoryCheckUpdate(SysMaterialInventoryCheckEntity entity);

    int sysMaterialInventoryCheckDelete(String[] ids);

    /**
     * Takes the same dto type as the check search but yields SysMaterialInventoryVo rows, with the
     * page total set on the Page argument.
     */
    IPage<SysMaterialInventoryVo> sysMaterialInventoryCheckSearch(@Param("page") Page page,
                                                                 @Param("dto") SysMaterialInventoryCheckDto sysMaterialInventoryCheckDto);
}
