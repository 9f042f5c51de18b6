/*
 * Line items of material stock-in: a batch save from save dtos, an unpaged and a paged select over
 * the same dto type, plus an update and a delete taking an entity.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionDto;
import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionSaveDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryInPrescriptionEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryInPrescriptionVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysMaterialInventoryInPrescriptionMapper extends BaseMapper<SysMaterialInventoryInPrescriptionEntity> {

    /**
     * The list is the only unannotated parameter, so the statement iterates it as list; the result
     * is the affected row count.
     */
    int sysMaterialInventoryInPrescriptionSaveBatch(List<SysMaterialInventoryInPrescriptionSaveDto> inPrescriptionList);

    List<SysMaterialInventoryInPrescriptionVo> sysMaterialInventoryInPrescriptionSelect(SysMaterialInventoryInPrescriptionDto dto);

    /**
     * Same filter type as the unpaged select. Because of the dto binding, the page total is set on
     * the IPage and the field references take the dto prefix.
     */
    IPage<SysMaterialInventoryInPrescriptionVo> sysMaterialInventoryInPrescriptionSelectPage(@Param("page") Page page,
                                                                                             @Param("dto") SysMaterialInventoryInPrescriptionDto dto);

    /**
     * Update and delete both take the entity directly and return affected row counts.
     */
    int sysMaterialInventoryInPrescriptionUpdate(SysMaterialInventoryInPrescriptionEntity entity);

    int sysMaterialInventoryInPrescriptionDelete(SysMaterialInventoryInPrescriptionEntity entity);
}
