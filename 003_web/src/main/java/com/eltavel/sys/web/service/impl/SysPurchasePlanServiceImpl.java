/*
 * Maintains drug purchase plans: one header row per plan with retail and purchase totals, plus one
 * detail row per drug. Plans are generated from stock data, either on request or by a daily 18:00
 * job that acts only on the host whose address matches the configured schedule server. Generation
 * fills in missing tenant, operator and day-limit values, derives each drug's purchase quantity
 * from its high stock level, and inserts the header before the details so the details can carry
 * the new plan id. Editing replaces a plan's details with the submitted list and recomputes the
 * totals from it. The remaining methods page, export and delete through the mappers.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.purchasePlan.GeneratePurchasePlanDto;
import com.eltavel.sys.api.dto.purchasePlan.SelectPurchasePlanDetailPageDto;
import com.eltavel.sys.api.dto.purchasePlan.SelectPurchasePlanPageDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysInventoryAlertEntity;
import com.eltavel.sys.api.model.purchasePlan.SysPurchasePlanDetailEntity;
import com.eltavel.sys.api.model.purchasePlan.SysPurchasePlanEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.purchasePlan.ExportPurchaseDetailPlanVo;
import com.eltavel.sys.api.vo.purchasePlan.GeneratePurchasePlanVo;
import com.eltavel.sys.data.repository.SysInventoryAlertMapper;
import com.eltavel.sys.data.repository.SysPurchasePlanDetailMapper;
import com.eltavel.sys.data.repository.SysPurchasePlanMapper;
import com.eltavel.sys.web.service.SysPurchasePlanService;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysPurchasePlanServiceImpl extends ServiceImpl<SysPurchasePlanMapper, SysPurchasePlanEntity> implements SysPurchasePlanService {

    /**
     * 执行定时任务的服务器地址
     */
    @Value("${schedule.server-ip}")
    private String scheduleServerIp;

    private Logger logger = LoggerFactory.getLogger(SysPurchasePlanServiceImpl.class);

    @Resource
    private SysPurchasePlanMapper sysPurchasePlanMapper;

    @Resource
    private SysPurchasePlanDetailMapper sysPurchasePlanDetailMapper;

    @Resource
    private SysInventoryAlertMapper sysInventoryAlertMapper;

    /**
     * 导出药品采购计划明细（导出全部）
     * @param response response
     * @param dto 模糊查询参数
     */
    @Override
    public void exportPurchasePlanList(HttpServletResponse response, SelectPurchasePlanDetailPageDto dto) {
        // Exports every row the mapper returns for dto, without paging, to a single sheet through
        // EasyExcelUtil.
        List<ExportPurchaseDetailPlanVo> exportList=sysPurchasePlanDetailMapper.exportPurchasePlanList(dto);
        EasyExcelUtil.exportExcelSheet(response,"药品采购计划","药品采购计划",new ExportPurchaseDetailPlanVo(),exportList,null);
    }

    /**
     * 编辑药品采购计划
     *
     * @param entity entity
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void updatePlan(SysPurchasePlanEntity entity) {
        Integer id = entity.getId();
        if (id==null){
            // A missing id is passed to ExceptionUtils with code 500 and the condition true.
            ExceptionUtils.createException(logger, true, "500", "编辑药品采购计划时，主键ID不可为空！");
        }
        List<SysPurchasePlanDetailEntity> detailList = entity.getDetailList();
        if (detailList!=null && !detailList.isEmpty()){
            // Collects the names of details whose purchase quantity is null or exactly zero and
            // joins them with "、". A bad detail whose drug name is null is dropped by the nonNull
            // filter, so it adds nothing to the message.
            String errorDrugNames = detailList.stream()
                    .filter(detail -> detail.getPurchaseNum() == null || detail.getPurchaseNum().compareTo(BigDecimal.ZERO) == 0)
                    .map(SysPurchasePlanDetailEntity::getDrugName)
                    .filter(Objects::nonNull)
                    .collect(Collectors.joining("、"));
            if (StrUtil.isNotEmpty(errorDrugNames)){
                String errorInfo= errorDrugNames+" 这些药品的采购数量不可为空！";
                ExceptionUtils.createException(logger, true, "500", errorInfo);
            }
            //先删除后，根据入参新增计划明细(批量删除)
            LambdaQueryWrapper<SysPurchasePlanDetailEntity> detailDeleteWrapper = Wrappers.lambdaQuery();
            detailDeleteWrapper.eq(SysPurchasePlanDetailEntity::getPurchasePlanId,id);
            sysPurchasePlanDetailMapper.delete(detailDeleteWrapper);
            sysPurchasePlanDetailMapper.insertList(detailList);
            //按照入参计算总金额
            BigDecimal purchaseTotalAmount = detailList.stream()
                    .filter(detail -> detail.getPurchaseAmount() != null && detail.getPurchaseAmount().compareTo(BigDecimal.ZERO) != 0)
                    .map(SysPurchasePlanDetailEntity::getPurchaseAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal retailTotalAmount = detailList.stream()
                    .filter(detail -> detail.getRetailAmount() != null && detail.getRetailAmount().compareTo(BigDecimal.ZERO) != 0)
                    .map(SysPurchasePlanDetailEntity::getRetailAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // The header totals are recomputed only when a detail list was submitted. Otherwise
            // updateById writes the amounts the entity arrived with.
            entity.setPurchaseAmount(purchaseTotalAmount);
            entity.setRetailAmount(retailTotalAmount);
        }
        entity.setUpdateId(entity.getUpdateId());
        entity.setUpdateName(entity.getUpdateName());
        sysPurchasePlanMapper.updateById(entity);
    }

    /**
     * 批量删除采购计划
     *
     * @param ids ids
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void deletePlanList(Integer[] ids) {
        if (ArrayUtil.isEmpty(ids)){
            ExceptionUtils.createException(logger, true, "500", "批量删除采购计划时，主键ID不可为空！");
        }
        // Only the plan mapper is called, with a single count check under code 500. Detail rows
        // are not deleted in this method.
        int deleteCount = sysPurchasePlanMapper.deletePlanList(ids);
        ExceptionUtils.createException(logger, deleteCount, "500", "批量删除采购计划失败！");
    }

    /**
     * 分页查询采购计划明细表组
     *
     * @param dto dto
     * @return list
     */
    @Override
    public Page<SysPurchasePlanDetailEntity> selectPageDetailList(SelectPurchasePlanDetailPageDto dto) {
        Page<SysPurchasePlanDetailEntity> page = new Page<SysPurchasePlanDetailEntity>(dto.getCurrent(), dto.getSize());
        List<SysPurchasePlanDetailEntity> list= sysPurchasePlanDetailMapper.selectPageList(page,dto);
        page.setRecords(list);
        //设置库存状态
        for (SysPurchasePlanDetailEntity record : page.getRecords()) {
            BigDecimal stockNum = record.getStockNum();
            BigDecimal maxOutNum = record.getMaxOutNum();
            BigDecimal minOutNum = record.getMinOutNum();
            // Stock above maxOutNum is marked high and stock below minOutNum is marked low. Values
            // equal to either bound count as normal. For example, with max 100 and min 20, stock
            // 150 is high, 10 is low, and 20 or 100 is normal.
            if(stockNum.compareTo(maxOutNum)>0){
                record.setStockFlag("高库存");
            }else if(stockNum.compareTo(minOutNum)<0){
                record.setStockFlag("低库存");
            }else{
                record.setStockFlag("正常");
            }
        }
        return page;
    }

    /**
     * 分页查询采购计划集合
     *
     * @param dto dto
     * @return list
     */
    @Override
    public Page<SysPurchasePlanEntity> selectPageList(SelectPurchasePlanPageDto dto) {
        Page<SysPurchasePlanEntity> page = new Page<SysPurchasePlanEntity>(dto.getCurrent(), dto.getSize());
        List<SysPurchasePlanEntity> list= sysPurchasePlanMapper.selectPageList(page,dto);
        page.setRecords(list);
        return page;
    }


    /**
     *  定时生成采购计划（每天18:00）
     */
    @Scheduled(cron = "0 0 18 * * ?")
    @Transactional(rollbackFor = BusinessException.class)
    public void timingGeneratePurchasePlan() {
        try {
            // Every exception from this block, including one raised inside generatePurchasePlan,
            // is wrapped into a BusinessException whose message speaks of local IP lookup.
            String localIp = InetAddress.getLocalHost().getHostAddress();
            // The plan is generated only on a host whose address equals schedule.server-ip. Every other
            // instance skips the run.
            if (scheduleServerIp.equals(localIp)) {
                //调用 生成采购计划
                GeneratePurchasePlanDto dto= new GeneratePurchasePlanDto();
                // The call is made on this instance directly, so it runs inside the transaction
                // opened for this scheduled method. The empty dto makes generation fall back to
                // tenant 1, operator 1, the default operator name and the stored alert settings.
                generatePurchasePlan(dto);
            }
        } catch (Exception e) {
            throw new BusinessException("定时生成采购计划时，获取本地IP异常：" + e.getMessage());
        }
    }

    /**
     * 生成采购计划(前端手动)(定时调用）
     *
     *         int : tenantId
     *         int operatorId;
     *         String operatorName;
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void generatePurchasePlan(GeneratePurchasePlanDto dto) {

        //1、按照条件外,获取库存查询条件
        Integer tenantId = Optional.ofNullable(dto.getTenantId()).orElse(1);
        dto.setTenantId(tenantId);
        Integer operatorId = Optional.ofNullable(dto.getOperatorId()).orElse(1);
        // A null or empty operator name falls back to "系统自动生成". Tenant and operator ids default to
        // 1.
        String operatorName = Optional.ofNullable(dto.getOperatorName()).filter(StrUtil::isNotEmpty).orElse("系统自动生成");
        // Alert settings are loaded when either day limit is missing, and fill only the missing
        // one.
        if (dto.getMaxOutDays()==null || dto.getMinOutDays()==null){
            LambdaQueryWrapper<SysInventoryAlertEntity> alertQueryWrapper = Wrappers.lambdaQuery();
            alertQueryWrapper.eq(SysInventoryAlertEntity::getTenantId,tenantId);
            SysInventoryAlertEntity alertEntity = sysInventoryAlertMapper.selectOne(alertQueryWrapper);
            if (alertEntity==null){
                ExceptionUtils.createException(logger, true, "500", "请先设置库存预警！");
            }
            if (dto.getMaxOutDays()==null){
                dto.setMaxOutDays(alertEntity.getMaxInventory());
            }
            if (dto.getMinOutDays()==null){
                dto.setMinOutDays(alertEntity.getMinInventory());
            }
        }
        //2、通过库存预警设置，处理出库时间
        //出库日期= 当前日期-预警设置库存天数
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // Each cutoff is today minus the given number of days, formatted as yyyy-MM-dd. For
        // example, maxOutDays 30 gives the date 30 days before today. The three strings are set on
        // dto for the mapper query.
        LocalDate maxDaysAgo = LocalDate.now().minusDays(dto.getMaxOutDays());
        LocalDate minDaysAgo = LocalDate.now().minusDays(dto.getMinOutDays());
        LocalDate today = LocalDate.now();
        String maxDaysStr = maxDaysAgo.format(formatter);
        String minDaysStr = minDaysAgo.format(formatter);
        String todayStr = today.format(formatter);
        dto.setMaxOutDayStr(maxDaysStr);
        dto.setMinOutDayStr(minDaysStr);
        dto.setTodayStr(todayStr);
        //3、按照条件获取数据(根据最大出库天数查询）
        List<GeneratePurchasePlanVo> planList= sysPurchasePlanMapper.getPurchasePlanList(dto);
        // No candidate rows means no plan header is created at all.
        if (planList.isEmpty()){
            return;
        }
        //4、根据出库量、预警设置天数 生成 每日出库量  当前库存量  生成采购量  并且校验 是否生成采购计划明细
        List<GeneratePurchasePlanVo> detailVoList= new ArrayList<GeneratePurchasePlanVo>();
        for (GeneratePurchasePlanVo vo : planList) {
            //是否生成采购计划
            boolean flag=false;
            //采购量=高库存量-当前库存量，
            // 若当库存量<=0,采购量=高库存量；
            // 若采购量>0,生成采购量=采购量；
            if (vo.getStockNum().compareTo(BigDecimal.ZERO)<=0){
                flag=true;
                vo.setPurchaseNum(vo.getMaxOutNum());
            }else {
                //采购量=高库存量-当前库存量,大于 0，则生成采购量
                BigDecimal purchaseNum = vo.getMaxOutNum().subtract(vo.getStockNum());
                if (purchaseNum.compareTo(BigDecimal.ZERO)>0){
                    flag=true;
                    vo.setPurchaseNum(purchaseNum);
                }
            }
            //需要生成采购计划，添加至list
            if (flag){
                detailVoList.add(vo);
            }
        }
        // If no drug needs purchasing, the method returns without inserting a header.
        if (detailVoList.isEmpty()){
            return;
        }
        //5、 生成采购计划
        SysPurchasePlanEntity planEntity= new SysPurchasePlanEntity();
        planEntity.setTenantId(tenantId);
        planEntity.setCreateId(operatorId);
        planEntity.setCreateName(operatorName);
        planEntity.setDelFlag("0");
        //根据零售价格、采购量 累加，计算出零售总价
        BigDecimal retailTotalAmount = detailVoList.stream()
                .filter(plan -> plan.getRetailPrice() != null && plan.getPurchaseNum() != null)
                .map(plan -> plan.getRetailPrice().multiply(plan.getPurchaseNum()))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        planEntity.setRetailAmount(retailTotalAmount);
        sysPurchasePlanMapper.insert(planEntity);
        //6、生成 采购计划明细
        Integer  planId= planEntity.getId();
        List<SysPurchasePlanDetailEntity> detailList= new ArrayList<SysPurchasePlanDetailEntity>();
        for (GeneratePurchasePlanVo vo : detailVoList) {
            SysPurchasePlanDetailEntity detailEntity= new SysPurchasePlanDetailEntity();
            //复制配置信息
            BeanUtil.copy(vo,detailEntity);
            detailEntity.setTenantId(tenantId);
            detailEntity.setPurchasePlanId(planId);
            // Negative stock is stored as zero. The purchase quantity was already computed from
            // the real value, so a stock of -5 is saved as 0 with a purchase of 100.
            if (detailEntity.getStockNum().compareTo(BigDecimal.ZERO)<0){
                detailEntity.setStockNum(BigDecimal.ZERO);
            }
            // 空值校验并计算零售金额  数量*单价
            BigDecimal retailPrice = detailEntity.getRetailPrice();
            BigDecimal purchaseNum = detailEntity.getPurchaseNum();
            if (retailPrice != null && purchaseNum != null) {
                BigDecimal retailAmount = retailPrice.multiply(purchaseNum);
                detailEntity.setRetailAmount(retailAmount);
            } else {
                detailEntity.setRetailAmount(BigDecimal.ZERO);
            }
            detailList.add(detailEntity);
        }
        // All details of the new plan are written in one batch insert.
        sysPurchasePlanDetailMapper.insertList(detailList);
    }
}
