/*
 * Material stock rows: a batch save from save dtos, two paged selects over the same
 * SysMaterialInventoryDto, a lookup by a list of ids within a tenant, and an update and a delete
 * taking an entity.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventoryDto;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventorySaveDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysMaterialInventoryMapper extends BaseMapper<SysMaterialInventoryEntity> {
    /**
     * The only List parameter, unannotated, is visible to the statement as list; the int is the
     * affected row count.
     */
    int sysMaterialInventorySaveBatch(List<SysMaterialInventorySaveDto> inPrescriptionList);

    /**
     * Page and filter are bound as page and dto, and the total lands on the returned IPage.
     */
    IPage<SysMaterialInventoryVo> sysMaterialInventorySelect(@Param("page") Page page,
                                                             @Param("dto") SysMaterialInventoryDto entity);

    /**
     * Same parameters and result type as sysMaterialInventorySelect but bound to its own
     * statement, so a change to one query does not affect the other.
     */
    IPage<SysMaterialInventoryVo> sysMaterialInventorySelectNormal(@Param("page") Page page,
                                                                   @Param("dto") SysMaterialInventoryDto dto);

    /**
     * The id list is bound as drugsId, and the statement must use that exact name; tenantId is
     * bound separately.
     */
    List<SysMaterialInventoryVo> sysMaterialInventorySelectByDrugsId(@Param("drugsId")List<String> drugsIds, @Param("tenantId")Integer tenantId);

    /**
     * Update and delete both match on the entity's fields and return affected row counts.
     */
    int sysMaterialInventoryUpdate(SysMaterialInventoryEntity entity);

    int sysMaterialInventoryDelete(SysMaterialInventoryEntity entity);
}
