/*
 * Declares the daily stock summary operations over SysDrugQcQmEntity: a paged in/out summary, and
 * look-ups of yesterday's and today's row for a drug id plus an Integer id. It also covers an
 * update of today's row from a SysQcQmDto and an unpaged export list of ExportDrugQcQm.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.SysQcQmDto;
import com.eltavel.sys.api.dto.drug.SysDrugQcQmDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugQcQmEntity;
import com.eltavel.sys.api.vo.drug.ExportDrugQcQm;

import java.util.List;

/**
 * Extending MyBatis-Plus IService also gives callers the generic single-table CRUD methods for
 * SysDrugQcQmEntity alongside the methods declared here.
 */
public interface SysDrugQcQmService extends IService<SysDrugQcQmEntity>  {

    /**
     * 分页根据入库出库计算当天库存等
     * @param page
     * @param dto
     */
    IPage<SysDrugQcQmEntity> pageInOutSummary(Page<SysDrugQcQmEntity> page, SysDrugQcQmDto dto);

    /**
     * 获取昨日库存
     * @param drugId
     * @param outId
     */
    SysDrugQcQmEntity queryYesterDay(String drugId, Integer outId);

    /**
     * 更新今日盘点
     * @param dto
     */
    void updateToday(SysQcQmDto dto);

    /**查询今天盘点信息
     * @param drugId
     * @param id
     */
    SysDrugQcQmEntity queryToday(String drugId, Integer id);

    /**
     * 导出入库出库汇总
     * @param dto
     */
    List<ExportDrugQcQm> exportInOutSummary(SysDrugQcQmDto dto);
}
