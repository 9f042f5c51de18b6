/*
 * Queries charge items by id list, for export, and in pages, and deletes them in batches. The
 * export and paged queries share the SysChargeItemDto filter under the name dto.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.chargeItem.SysChargeItemDto;
import com.eltavel.sys.api.model.chargeItem.SysChargeItemEntity;
import com.eltavel.sys.api.vo.chargeItem.ExportChargeItem;
import com.eltavel.sys.api.vo.chargeItem.SysChargeItemVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 收费项目管理
 */
public interface SysChargeItemMapper extends BaseMapper<SysChargeItemEntity> {


    /**
     * Takes the ids to load as chargeIds, with no page or dto filter.
     */
    List<SysChargeItemEntity> selectListWithFeeRemark(@Param("chargeIds") List<Integer> chargeIds);

    /**
     * 导出收费项目信息
     * 
     * @param tenantId
     * @return
     */
    List<ExportChargeItem> selectExportList(@Param("dto") SysChargeItemDto dto);

    /**
     * 分页查询收费项目信息
     * @param page
     * @param dto
     * @return
     */
    List<SysChargeItemVo> selectPageList(@Param("page") Page page,
                                         @Param("dto") SysChargeItemDto dto);

    /**
     * 根据id列表批量删除
     *
     * @param ids id列表
     * @return 影响行数
     */
    int deleteListByIds(Integer[] ids);
}
