/*
 * Line items of material stocktaking: a single save, a batch save from save dtos, a paged select,
 * an update and a delete by string ids. Each write returns the affected row count.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionDto;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionSaveDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryCheckPrescriptionEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryCheckPrescriptionVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysMaterialInventoryCheckPrescriptionMapper extends BaseMapper<SysMaterialInventoryCheckPrescriptionEntity> {

    int sysMaterialInventoryCheckPrescriptionSave(SysMaterialInventoryCheckPrescriptionEntity entity);

    /**
     * Takes save dtos rather than entities. As the sole unannotated List, it is exposed to the
     * statement as list (and collection), and the int is the row count the statement reports.
     */
    int sysMaterialInventoryCheckPrescriptionSaveBatch(List<SysMaterialInventoryCheckPrescriptionSaveDto> list);

    /**
     * Page and filter are bound as page and dto. The filter is named entity in Java, but only the
     * dto name is visible to the statement.
     */
    IPage<SysMaterialInventoryCheckPrescriptionVo> sysMaterialInventoryCheckPrescriptionSelect(@Param("page") Page page,
                                                                                               @Param("dto") SysMaterialInventoryCheckPrescriptionDto entity);

    int sysMaterialInventoryCheckPrescriptionUpdate(SysMaterialInventoryCheckPrescriptionEntity entity);

    int sysMaterialInventoryCheckPrescriptionDelete(String[] ids);
}
