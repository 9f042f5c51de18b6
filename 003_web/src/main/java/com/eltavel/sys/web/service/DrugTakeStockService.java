package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.drug.GenerateTakeStockDto;
import com.eltavel.sys.api.dto.drug.TakeStockPageDto;
import com.eltavel.sys.api.model.drug.DrugTakeStockEntity;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 药品盘点表 服务类
 * </p>
 */
public interface DrugTakeStockService extends IService<DrugTakeStockEntity> {

    /**
     * 导出盘点表
     *
     * @param response
     * @param pageDto
     */
    void exportTakeStockList(HttpServletResponse response, TakeStockPageDto pageDto);

    /**
     * 个体分页列表
     *
     * @param pageDto
     * @return
     */
    Page<DrugTakeStockEntity> selectDetailPageList(TakeStockPageDto pageDto);

    /**
     * 组合分页列表
     *
     * @param pageDto
     * @return
     */
    Page<DrugTakeStockEntity> selectGroupPageList(TakeStockPageDto pageDto);

    /**
     * 获取上次盘点结束的时间
     *
     * @return
     */
    String getLastDateForTakeStock();

    /**
     * 生成本次盘点表
     *
     * @param generateDto
     * @return
     */
    String generateTakeStockList(GenerateTakeStockDto generateDto);
}
