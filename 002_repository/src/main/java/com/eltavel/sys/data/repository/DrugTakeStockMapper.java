/*
 * Reads and writes drug stocktaking records. BaseMapper supplies single-row CRUD on
 * DrugTakeStockEntity. The declared statements add an export query, detail and grouped paged
 * listings that share one TakeStockPageDto filter, a lookup of the latest stocktaking date, and a
 * multi-row insert.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.TakeStockPageDto;
import com.eltavel.sys.api.model.drug.DrugTakeStockEntity;
import com.eltavel.sys.api.vo.drug.ExportDrugTakeStockVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 药品盘点记录
 *
 */
public interface DrugTakeStockMapper extends BaseMapper<DrugTakeStockEntity> {
    /**
     * 列表导出
     *
     * @param dto
     * @return
     */
    List<ExportDrugTakeStockVo> selectExportList(@Param("dto") TakeStockPageDto dto);

    /**
     * 明细列表
     *
     * @param page
     * @param dto
     * @return
     */
    List<DrugTakeStockEntity> selectDetailPageList(@Param("page") Page page,
                                                   @Param("dto") TakeStockPageDto dto);

    /**
     * 分组列表
     *
     * @param page
     * @param dto
     * @return
     */
    List<DrugTakeStockEntity> selectGroupPageList(@Param("page") Page page,
                                                  @Param("dto") TakeStockPageDto dto);

    /**
     * 获取最后一次的盘点时间
     *
     * @return
     */
    String getLastDateForTakeStock();

    /**
     * Writes the whole list in one call, and the SQL reaches it as takeStockList; being void, it
     * gives callers no affected-row count.
     */
    void insertList(@Param("takeStockList") List<DrugTakeStockEntity> takeStockList);
}
