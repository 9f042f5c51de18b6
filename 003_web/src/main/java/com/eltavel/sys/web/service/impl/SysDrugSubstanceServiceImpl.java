/*
 * Serves drug stock summaries: a detail page whose rows carry grand totals, an export list, and a
 * summary page of inbound or outbound movements. pageDetail runs two queries with the same DTO,
 * one for the page and one for the totals. pageSummary checks the direction and sets a dictionary
 * field type on the DTO before it queries.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.drug.SysDrugSubstanceDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.drug.inventory.SysDrugSubstanceEntity;
import com.eltavel.sys.api.vo.drug.ExportDrugSubstance;
import com.eltavel.sys.api.vo.drug.SysDrugSubstanceVo;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.data.repository.SysDrugSubstanceMapper;
import com.eltavel.sys.web.service.SysDrugSubstanceService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * 汇总详情
 */
@Slf4j
@Service
public class SysDrugSubstanceServiceImpl extends ServiceImpl<SysDrugSubstanceMapper, SysDrugSubstanceEntity> implements SysDrugSubstanceService {


    @Resource
    private SysDictValueMapper sysDictValueMapper;

    @Override
    public IPage<SysDrugSubstanceEntity> pageDetail(Page<SysDrugSubstanceEntity> page, SysDrugSubstanceDto dto) {
        IPage<SysDrugSubstanceEntity> sysDrugSubstanceEntityIPage = baseMapper.pageDetail(page, dto);
        // The totals query takes no page, so its sums cover every row matching dto, not just this
        // page. It must return a row, because its getters are called directly.
        SysDrugSubstanceEntity sysDrugSubstanceEntity = baseMapper.pageDetailTotal(dto);
        Integer drugNum = sysDrugSubstanceEntity.getDrugNum();
        BigDecimal retailAmount = sysDrugSubstanceEntity.getRetailAmount();
        BigDecimal purchaseAmount = sysDrugSubstanceEntity.getPurchaseAmount();
        List<SysDrugSubstanceEntity> records = sysDrugSubstanceEntityIPage.getRecords();
        // For example, if the totals hold drugNum 120 and this page has 10 records, each record
        // gets drugNumTotal 120 and the same two amounts. An empty page skips the loop, but the
        // totals query has already run.
        for (SysDrugSubstanceEntity record : records){
            record.setDrugNumTotal(drugNum);
            record.setRetailAmountTotal(retailAmount);
            record.setPurchaseAmountTotal(purchaseAmount);
        }
        return sysDrugSubstanceEntityIPage;
    }

    /**
     * 汇总导出
     * @param dto
     * @return
     */
    @Override
    public List<ExportDrugSubstance> exportDrugSubstance(SysDrugSubstanceDto dto) {
        List<ExportDrugSubstance> list = baseMapper.exportDrugSubstance(dto);
        return list;
    }

    @Override
    public IPage<SysDrugSubstanceVo> pageSummary(Page<SysDrugSubstanceEntity> page, SysDrugSubstanceDto dto) {
        //查询数据字典  出入库方式
        Map<String, String> map = new HashMap();
        // inOutType is required. "1" sets fieldType to warehousing_method and "2" sets it to
        // outbound_method, while any other non-empty value leaves the caller's fieldType
        // unchanged. The caller's DTO is modified in place.
        String inOutType = dto.getInOutType();
        if (StrUtil.isEmpty(inOutType)) {
            throw new BusinessException("出入库汇总不能为为空！{inOutType}");
        }
        //入库方式
        if ("1".equals(inOutType)) {
            dto.setFieldType("warehousing_method");
        }
        //出库方式
        if ("2".equals(inOutType)) {
            dto.setFieldType("outbound_method");
        }
        // fieldType has to be set before this call because the summary query receives this same
        // dto.
        IPage<SysDrugSubstanceVo> substanceVoIPage = baseMapper.pageSummary(page,dto);
        return substanceVoIPage;
    }
}
