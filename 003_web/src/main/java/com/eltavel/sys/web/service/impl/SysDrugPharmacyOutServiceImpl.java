/*
 * Manages outbound pharmacy orders per tenant and warehouse, keeping per-drug summary stock rows
 * in step with each stage of an order. Saving an order reserves stock by raising occupied
 * inventory. Updating, deleting or voiding an order releases or re-reserves that stock.
 * Confirmation marks the order confirmed and calls addInventory, which writes negative batch rows,
 * lowers both actual and occupied summary stock, reduces shelf stock and, for some warehouses and
 * methods, checks and records traceability codes. Returning a confirmed order copies its batch
 * rows back as positive entries and raises actual stock. Search methods report actual minus
 * occupied, and some warehouses take stock figures from an external dispensing device over HTTP.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.AdmissionEntity;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacQcQm.SysDrugPharmacyQcQmSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacySaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutExcel;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutUpdateStatusDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutTemp.SysDrugPharmacyOutTempSaveDto;
import com.eltavel.sys.api.dto.hsUpload.HsUploadParamSaveDto;
import com.eltavel.sys.api.enums.DictEnums;
import com.eltavel.sys.api.enums.SysCommonEnum;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.enums.SysMaterialInventoryEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyOutEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyOutLogEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyOutPrescriptionEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyQcQmEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacySimpleEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.DateUtils;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.HttpUtils;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutPrescriptionVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacySimpleVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyBackLogMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyOutLogMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyOutMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyOutPrescriptionMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyQcQmMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacySimpleMapper;
import com.eltavel.sys.data.repository.SysHsInfoMapper;
import com.eltavel.sys.data.repository.SysShelfMapper;
import com.eltavel.sys.data.repository.SysShelfPharmacyMapper;
import com.eltavel.sys.web.call_function.ExtendServiceImpl;
import com.eltavel.sys.web.call_function.HsUploadExtend;
import com.eltavel.sys.web.fegin.OutServiceFeign;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.HsUploadParamService;
import com.eltavel.sys.web.service.SysDrugPharmacyCheckService;
import com.eltavel.sys.web.service.SysDrugPharmacyOutPrescriptionService;
import com.eltavel.sys.web.service.SysDrugPharmacyOutService;
import com.eltavel.sys.web.service.SysDrugPharmacyOutTempService;
import com.eltavel.sys.web.service.SysDrugPharmacyQcQmService;
import com.eltavel.sys.web.service.SysDrugPharmacySimpleService;
import com.eltavel.sys.web.service.SysParamService;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.request.RequestContextHolder;

import static com.eltavel.sys.api.util.ExceptionUtils.createException;
import static java.lang.Boolean.TRUE;

/**
 * (SysDrugPharmacyOut)表服务实现类
 *
 */
@Service
public class SysDrugPharmacyOutServiceImpl implements SysDrugPharmacyOutService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugPharmacyOutServiceImpl.class);

    /**
     * Mapper for the order header table. It backs paging, lookup by id or prescription id, status
     * updates, deletes and selectBackType.
     */
    @Resource
    private SysDrugPharmacyOutMapper sysDrugPharmacyOutMapper;

    @Autowired
    private SysHsInfoMapper sysHsInfoMapper;

    @Autowired
    private CommonRequest commonRequest;

    @Autowired
    private SysDrugPharmacyOutPrescriptionService sysDrugPharmacyOutPrescriptionService;

    @Autowired
    private SysDrugPharmacyQcQmService sysDrugPharmacyQcQmService;

    @Resource
    private SysDrugPharmacyQcQmMapper sysDrugPharmacyQcQmMapper;

    /**
     * Batch movement rows keyed by inventoryId, which is the order id. Rows written on
     * confirmation carry a negative actualInventory, and the return flow reads them back and
     * reinserts them as positive rows.
     */
    @Resource
    private SysDrugPharmacyMapper sysDrugPharmacyMapper;

    @Resource
    private SysDrugPharmacyOutPrescriptionMapper sysDrugPharmacyOutPrescriptionMapper;

    /**
     * Summary rows, one per drug, tenant and warehouse, holding actualInventory, occupyInventory
     * and purchaseAmount. Every stock-changing flow here reads these rows with FOR UPDATE before
     * writing.
     */
    @Resource
    private SysDrugPharmacySimpleMapper sysDrugPharmacySimpleMapper;

    @Resource
    private SysDrugPharmacySimpleService sysDrugPharmacySimpleService;

    @Autowired
    private SysDrugPharmacyCheckService sysDrugPharmacyCheckService;

    @Autowired
    private SysDrugPharmacyOutTempService sysDrugPharmacyOutTempService;

    @Resource
    private SysDictValueMapper sysDictValueMapper;

    @Autowired
    private SysDrugPharmacyOutLogMapper sysDrugPharmacyOutLogMapper;

    @Autowired
    private SysDrugPharmacyBackLogMapper sysDrugPharmacyBackLogMapper;

    @Autowired
    private SysDrugMapper sysDrugMapper;

    /**
     * Shared helper used for the drug relation check at save, batch detail lookup at dispense, and
     * shelf stock changes on dispense and return.
     */
    @Autowired
    private ExtendServiceImpl extendServiceImpl;

    @Autowired
    private SysShelfPharmacyMapper sysShelfPharmacyMapper;

    @Autowired
    private SysShelfMapper sysShelfMapper;

    /**
     * Receives the batch rows of each dispensed or returned drug when traceability codes are
     * uploaded. On dispense it also receives the code object.
     */
    @Autowired
    private HsUploadExtend hsUploadExtend;

    /**
     * Reads the parameter "JSKF_YF", a comma-separated list of warehouse ids that selects an
     * alternative search branch in searchForPresc and sysDrugPharmacyOutSearchByIds.
     */
    @Autowired
    SysParamService sysParamService;
    /**
     * Used only to look up an admission by outpatient number. The admission remark is expected to
     * hold text of the form deviceNo=value.
     */
    @Autowired
    private OutServiceFeign outServiceFeign;

    /**
     * Stores one HsUploadParamSaveDto per dispensed or returned JSON item, including items that
     * are not pushed.
     */
    @Autowired
    private HsUploadParamService hsUploadParamService;

    /**
     * Base URL for the dispensing-device stock request in searchForPresc. The fixed path
     * /his/device/getdrugbycode is appended to it.
     */
    @Value("${medboxUrl}")
    private String medboxUrl;


    /**
    * 通过门诊处方生成门诊药房出库单
    * @param dto
    * @return
    */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public SysDrugPharmacyOutEntity sysDrugPharmacyOutSave(SysDrugPharmacyOutSaveDto dto) {
        // Three validations run before any write: warehouse status, loss or overflow quantities,
        // and prescription reuse. Any exception thrown inside this block, including one raised by
        // createException, is caught below and rethrown as a new BusinessException that carries
        // only the message text.
        try {
            // 校验药房数据
            sysDrugPharmacyCheckService.sysDrugPharmacyCheckStatus(dto.getOutboundWarehouse());

            // 校验出库类型为报损或者报溢的情况，出库数量不能大于实际库存
            checkLossOrBack(dto);

            // 校验处方单id是否已经被使用过
            checkPrescriptionId(dto);

            // purchaseAmount stays zero at creation. Per-batch purchase amounts are worked out
            // only at confirmation, in drugPharmacyNormalOut.
            BigDecimal purchaseAmount = new BigDecimal(0);

            BigDecimal retailPrice = new BigDecimal(0);

            // 复制对象
            SysDrugPharmacyOutEntity entity = BeanUtil.copy(dto, SysDrugPharmacyOutEntity.class);

            // 生成id
            String drugPharmacyInventoryInId = UUIDUtils.getRandom(6,true);
            entity.setId(drugPharmacyInventoryInId);

            // 设置状态
            entity.setAuditStatus(DictEnums.AUDIT_STATUS_WAIT.getCode());

            // 创建人
            entity.setCreateId(commonRequest.getUserId());

            // Lines are sorted by drug id so that every save locks summary rows in the same order.
            // Two concurrent orders sharing drugs then queue on the same first row instead of each
            // holding a row the other needs.
            List<SysDrugPharmacyOutPrescriptionSaveDto> prescripList =
                    dto.getList().stream().sorted(Comparator.comparing(SysDrugPharmacyOutPrescriptionSaveDto::getDrugsId)).collect(Collectors.toList());
            for (SysDrugPharmacyOutPrescriptionSaveDto n : prescripList) {

                // The relation check receives the quantity, the tenant copied from the dto, the
                // drug and the warehouse. It runs before any stock is touched, so a failure aborts
                // the save with nothing reserved.
                extendServiceImpl.drugCheckDrugRelation(n.getQuantity(),entity.getTenantId(), n.getDrugsId(), dto.getOutboundWarehouse());

                n.setTenantId(dto.getTenantId());

                n.setDrugPharmacyOutId(drugPharmacyInventoryInId);

                n.setId(UUIDUtils.getRandom(6,true));

                // The retail total is the sum of quantity times unit retail price. For example, 2
                // at 3.50 plus 1 at 10.00 gives 17.00.
                retailPrice = retailPrice.add(new BigDecimal(n.getQuantity()).multiply(n.getRetailPrice()));

                // 查询药房汇总库存并加锁
                SysDrugPharmacySimpleEntity simpleEntity = sysDrugPharmacySimpleMapper.selectOne(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery()
                        .eq(SysDrugPharmacySimpleEntity::getDrugsId,n.getDrugsId())
                        .eq(SysDrugPharmacySimpleEntity::getTenantId,dto.getTenantId())
                        .eq(SysDrugPharmacySimpleEntity::getWarehouse,dto.getOutboundWarehouse())
                        .eq(SysDrugPharmacySimpleEntity::getDelFlag,"0")
                        .last("FOR UPDATE"));

                //出库数量不能大于实际库存
                if ((simpleEntity.getActualInventory() - simpleEntity.getOccupyInventory()) < n.getQuantity()){
                    log.error(String.valueOf(simpleEntity));
                    createException(log, TRUE, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_INVENTORY_LACK.getCode(),
                            (simpleEntity.getDrugsName() + "【"+simpleEntity.getSpecifications()+" ："+simpleEntity.getDrugsId()
                                    + "】药品数量不足，剩余药品数量：" + (simpleEntity.getActualInventory() - simpleEntity.getOccupyInventory())+";出库数量：" + n.getQuantity()));
                }

                // Only occupied stock rises here, which reserves the quantity. Actual stock falls
                // only on confirmation, in selectAndCheckSimpleExist, where actual and occupied
                // drop together by the same amount.
                simpleEntity.setOccupyInventory(simpleEntity.getOccupyInventory() + n.getQuantity());
                //出库后更新汇总表
                sysDrugPharmacySimpleService.sysDrugPharmacySimpleUpdateEntity(simpleEntity);
            }
            entity.setOutboundPurchaseAmount(purchaseAmount);
            entity.setOutboundRetailAmount(retailPrice);

            // When no user is available, outboundUse keeps whatever value was copied from the dto.
            SysUserEntity userInfo = commonRequest.getUserInfo();
            if (null != userInfo) {
                entity.setOutboundUse(userInfo.getUserName());
            }

            // 保存数据
            int insertRows = sysDrugPharmacyOutMapper.insert(entity);
            // The header insert row count is checked before the lines are saved. Lines are written
            // last, after their ids and tenant were filled in during the loop.
            createException(log, insertRows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_INSERT_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_OUT_INSERT_ERROR.getName());

            // 保存处方数据
            sysDrugPharmacyOutPrescriptionService.sysDrugPharmacyOutPrescriptionSaveBatch(prescripList);

            return entity;
        }catch (Exception e){
            log.info("============== 当前操作出现异常");
            e.printStackTrace();
            throw new BusinessException(e.getMessage());
        }
    }
    /**
    * 药房出库单查询
    * @param dto
    * @return
    */
    @Override
    public IPage<SysDrugPharmacyOutVo> sysDrugPharmacyOutSelect(Page page, SysDrugPharmacyOutDto dto) {
        // 查询数据
        IPage<SysDrugPharmacyOutVo> list = sysDrugPharmacyOutMapper.sysDrugPharmacyOutSelect(page,dto);
        // Paging and filters are handled entirely by the mapper query. sysDrugPharmacyOutExport
        // uses the same query.
        return list;
    }
    /**
    * 修改门诊药房出库单
    * @param dto
    */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysDrugPharmacyOutUpdate(SysDrugPharmacyOutUpdateDto dto) {
        // The retail total is recomputed only when a new line list is supplied. Otherwise the
        // header keeps the outboundRetailAmount copied from the dto.
        BigDecimal retailPrice = new BigDecimal(0);
        SysDrugPharmacyOutEntity entity = BeanUtil.copy(dto, SysDrugPharmacyOutEntity.class);
        List<SysDrugPharmacyOutPrescriptionUpdateDto> list = dto.getList();

        // A null or empty line list leaves stock and lines untouched, and only the header fields
        // from the dto are written.
        if(!CollectionUtils.isEmpty(list)){

            //获取老的出库单数据
            List<SysDrugPharmacyOutPrescriptionEntity> oldPrescriptionList = sysDrugPharmacyOutPrescriptionMapper.selectList(Wrappers.<SysDrugPharmacyOutPrescriptionEntity>lambdaQuery()
                    .eq(SysDrugPharmacyOutPrescriptionEntity::getDrugPharmacyOutId, dto.getId())
                    .eq(SysDrugPharmacyOutPrescriptionEntity::getTenantId,dto.getTenantId()));

            //释放老数据的库存
            for (SysDrugPharmacyOutPrescriptionEntity n : oldPrescriptionList) {
                // All old lines go through subtractInventory before any new line goes through
                // addInventory. Both take the line and the warehouse from the dto. Their row
                // counts are passed to createException.
                int subtractRows = sysDrugPharmacySimpleMapper.subtractInventory(n,dto.getOutboundWarehouse());
                createException(log, subtractRows, SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_UPDATE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_UPDATE_ERROR.getCode());
            }

            // New quantities come from the request rather than from stored rows. Unlike
            // sysDrugPharmacyOutSave, no row is locked with FOR UPDATE and actual minus occupied
            // is not compared here.
            for (SysDrugPharmacyOutPrescriptionUpdateDto n : dto.getList()) {
                // 新的处方申请单占用的总数量
                retailPrice = retailPrice.add(new BigDecimal(n.getQuantity()).multiply(n.getRetailPrice()));

                //将新出库单中药品添加进入汇总单中
                int addRows = sysDrugPharmacySimpleMapper.addInventory(n,dto.getOutboundWarehouse());
                createException(log, addRows, SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_UPDATE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_UPDATE_ERROR.getCode());

            }
            entity.setOutboundRetailAmount(retailPrice);

            //更新出库单详细数据
            for (SysDrugPharmacyOutPrescriptionUpdateDto n : list) {
                // The tenant is copied onto each line before it is passed to the line update
                // service.
                n.setTenantId(dto.getTenantId());
                sysDrugPharmacyOutPrescriptionService.sysDrugPharmacyOutPrescriptionUpdate(n);
            }

        }


        // The header update matches id, tenant and delFlag "0". A deleted or unknown order
        // therefore yields zero updated rows, and that count is handed to createException.
        int updatedRows = sysDrugPharmacyOutMapper.update(entity, Wrappers.<SysDrugPharmacyOutEntity>lambdaUpdate()
                .eq(SysDrugPharmacyOutEntity::getId,dto.getId())
                .eq(SysDrugPharmacyOutEntity::getTenantId,dto.getTenantId())
                .eq(NoIdBaseEntity::getDelFlag, "0")
        );
        createException(log, updatedRows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_UPDATE_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_OUT_UPDATE_ERROR.getName());
    }
    /**
    * 通过id数组批量删除
    * @param ids
    */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysDrugPharmacyOutDelete(String[] ids) {
        //释放对应库存数
        for (String id : ids) {
            // Tenant and warehouse come from the current request through commonRequest, not from
            // the stored order. Each order's reservation is released before all headers are
            // deleted in one mapper call.
            removeOccupyInventory(commonRequest.getTenant(),id,commonRequest.getDrugRoomId());
        }
        // 批量删除
        int deletedRows = sysDrugPharmacyOutMapper.sysDrugPharmacyOutDelete(ids);

        // 校验删除行数
        createException(log, deletedRows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_DELETE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_OUT_DELETE_ERROR.getName());
    }
    /**
     * 退药功能
     * @param id
     * @param tenantId
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysDrugPharmacyOutBackDrug(String id, Integer tenantId, SysEasyEntity easyEntity) {
        // The order is fetched by id and tenant. An update wrapper is used here only for its
        // equality conditions.
        SysDrugPharmacyOutEntity entry = sysDrugPharmacyOutMapper.selectOne(Wrappers.<SysDrugPharmacyOutEntity>lambdaUpdate()
                .eq(SysDrugPharmacyOutEntity::getId, id)
                .eq(SysDrugPharmacyOutEntity::getTenantId, tenantId));

        // 已确定的单据才能够退回新单据
        createException(log, !DictEnums.AUDIT_STATUS_ALREADY.getCode().equals(entry.getAuditStatus()),
                SysDrugEnum.SYS_DRUG_PHARMACY_OUT_STATUS_IS_NOT_CONFIRM_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_OUT_STATUS_IS_NOT_CONFIRM_ERROR.getName());

        // 修改出库单状态为退药
        SysDrugPharmacyOutEntity entity = new SysDrugPharmacyOutEntity();
        entity.setAuditStatus(DictEnums.AUDIT_STATUS_CANCEL.getCode());
        int updatedRows = sysDrugPharmacyOutMapper.update(entity, Wrappers.<SysDrugPharmacyOutEntity>lambdaUpdate()
                .eq(SysDrugPharmacyOutEntity::getId,id)
                .eq(SysDrugPharmacyOutEntity::getTenantId, tenantId));
        createException(log, updatedRows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_UPDATE_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_OUT_UPDATE_ERROR.getName());

        // These are the batch rows written when the order was confirmed, found through inventoryId
        // equal to the order id. If none exist, the return fails before stock is changed.
        List<SysDrugPharmacyEntity> drugPharmacyList = sysDrugPharmacyMapper.selectList(Wrappers.<SysDrugPharmacyEntity>lambdaQuery()
                .eq(SysDrugPharmacyEntity::getInventoryId, id));
        createException(log, CollectionUtils.isEmpty(drugPharmacyList), SysDrugEnum.SYS_DRUG_PHARMACY_BACK_SELECT_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_BACK_SELECT_ERROR.getName());

        // The batch rows are grouped by drug so that each drug's dispensed purchase amounts can be
        // summed when its summary row is restored.
        Map<String, List<SysDrugPharmacyEntity>> drugPharmacyMap = drugPharmacyList.stream().collect(Collectors.groupingBy(SysDrugPharmacyEntity::getDrugsId));

        //获取出库单数据详情
        List<SysDrugPharmacyOutPrescriptionEntity> prescriptionList = sysDrugPharmacyOutPrescriptionMapper.selectList(Wrappers.<SysDrugPharmacyOutPrescriptionEntity>lambdaQuery()
                .eq(SysDrugPharmacyOutPrescriptionEntity::getDrugPharmacyOutId, id)
                .eq(SysDrugPharmacyOutPrescriptionEntity::getTenantId,tenantId));
        Map<String, List<SysDrugPharmacyOutPrescriptionEntity>> prescriptionMap = prescriptionList.stream().collect(Collectors.groupingBy(SysDrugPharmacyOutPrescriptionEntity::getDrugsId));

        // Sorted drug ids together with orderByAsc on drug id keep the FOR UPDATE lock order
        // consistent with the other stock flows.
        List<String> ids = prescriptionList.stream().map(SysDrugPharmacyOutPrescriptionEntity::getDrugsId).sorted().collect(Collectors.toList());

        List<SysDrugPharmacySimpleEntity> simpleList = sysDrugPharmacySimpleMapper.selectList(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery()
                .in(SysDrugPharmacySimpleEntity::getDrugsId, ids)
                .eq(SysDrugPharmacySimpleEntity::getTenantId,tenantId)
                .eq(SysDrugPharmacySimpleEntity::getWarehouse,entry.getOutboundWarehouse())
                .eq(SysDrugPharmacySimpleEntity::getDelFlag,"0")
                .orderByAsc(SysDrugPharmacySimpleEntity::getDrugsId)
                .last("FOR UPDATE"));

        //修改汇总表数据、新建数据插入到退药日志中
        List<SysDrugPharmacyOutLogEntity> logList = new ArrayList<>();
        // Each locked summary row is matched to its lines by drug id, and the quantity returned is
        // taken from the first line for that drug. Occupied stock is not touched because
        // confirmation already cleared the reservation.
        for (SysDrugPharmacySimpleEntity n : simpleList) {
            SysDrugPharmacyOutLogEntity logEntity = new SysDrugPharmacyOutLogEntity();
            List<SysDrugPharmacyOutPrescriptionEntity> mapOutPrescriptionlist = prescriptionMap.get(n.getDrugsId());
            List<SysDrugPharmacyEntity> mapDrugPharmacyList = drugPharmacyMap.get(n.getDrugsId());
            SysDrugPharmacyOutPrescriptionEntity mapOutPrescription = mapOutPrescriptionlist.get(0);

            logEntity.setDrugsId(n.getDrugsId());
            logEntity.setDrugsName(n.getDrugsName());
            logEntity.setActualInventory(n.getActualInventory());
            logEntity.setQuantity(mapOutPrescription.getQuantity());
            logEntity.setCreateId(commonRequest.getUserId());
            // The log stores the order id in its occupyInventory field. thirdCode "2" marks a
            // return; drugPharmacyNormalOut writes "1" for a dispense.
            logEntity.setOccupyInventory(id);
            logEntity.setThirdCode("2");
            logList.add(logEntity);

            // Actual stock is raised by the returned quantity, and the purchase amount by the drug's dispensed batch rows.
            n.setActualInventory(n.getActualInventory() + mapOutPrescription.getQuantity());
            n.setPurchaseAmount(n.getPurchaseAmount().add(mapDrugPharmacyList.stream()
                    .map(SysDrugPharmacyEntity::getPurchaseAmount).reduce(BigDecimal.ZERO, BigDecimal::add)));

            //退药后更新汇总表
            sysDrugPharmacySimpleService.sysDrugPharmacySimpleUpdateEntity(n);
        }

        sysDrugPharmacyOutLogMapper.saveBatch(logList);

        // The loaded batch rows are reused as new rows. Each gets a new id, the absolute quantity
        // (so -5 becomes 5), the current time, and fixed inOutType "1" and inOutMethod "3".
        // inventoryId still points at this order.
        for (SysDrugPharmacyEntity e : drugPharmacyList) {
            e.setId(UUIDUtils.getRandomMill());
            e.setActualInventory(Math.abs(e.getActualInventory()));
            e.setInOutTime(new Date());
            e.setCreateTime(new Date());
            e.setInOutType("1");
            e.setInOutMethod("3");
        }
        List<SysDrugPharmacySaveDto> saveDtoList = BeanUtil.copyList(drugPharmacyList, SysDrugPharmacySaveDto.class);
        // saveMap groups the new positive rows by drug, so each drug's rows can be handed to
        // goodsReturnContext below.
        Map<String, List<SysDrugPharmacySaveDto>> saveMap = saveDtoList.stream().collect(Collectors.groupingBy(SysDrugPharmacySaveDto::getDrugsId));

        int saveRows = sysDrugPharmacyMapper.sysDrugPharmacySaveBatch(saveDtoList);
        createException(log, saveRows, "门诊退药，药房批次数据回退异常");

        //释放货架占用数据
        extendServiceImpl.sysDrugShelfBackDrug(id, tenantId,entry.getOutboundWarehouse());

        List<HsUploadParamSaveDto> hsUploadParamSaveDtos = new ArrayList<>();

        // String.valueOf turns a missing JSON key into the text "null". This is why drugTracCodg
        // is compared with "null" and why pushFlag and mergeFlag only act on the exact texts
        // "true" or "false".
        for (JSONObject n : easyEntity.getJsonList()){
            String mergeFlag = String.valueOf(n.get("mergeFlag"));
            String pushFlag = String.valueOf(n.get("pushFlag"));
            String drugTracCodg = String.valueOf(n.get("drugTracCodg"));
            String quantity = String.valueOf(n.get("quantity"));
            String drugNo = String.valueOf(n.get("drugNo"));

            //退药保存记录上传用
            HsUploadParamSaveDto saveDto = new HsUploadParamSaveDto();
            // trdnSpecification must be present and numeric; otherwise Integer.parseInt throws and
            // the whole return rolls back.
            saveDto.setTrdnSpecification(Integer.parseInt(String.valueOf(n.get("trdnSpecification"))));
            saveDto.setDrugTraceableCode("null".equals(drugTracCodg) || null == drugTracCodg? null : String.valueOf(n.get("drugTracCodg")));
            saveDto.setMergeFlag(Boolean.parseBoolean(mergeFlag));
            saveDto.setPushFlag(Boolean.parseBoolean(String.valueOf(n.get("pushFlag"))));
            saveDto.setTrdnUnit(null == n.get("trdnUnit") ? null : String.valueOf(n.get("trdnUnit")));
            saveDto.setPrescriptionDrugsId(String.valueOf(n.get("prescDrugId")));
            saveDto.setOutpatientNo(String.valueOf(n.get("outpatientNo")));
            //1-发药，2-退药
            saveDto.setType("2");
            saveDto.setPrescriptionNo(entry.getPrescriptionId());

            // The record is added before the push checks. Items with pushFlag "false" and items
            // whose drug is unknown are therefore still saved at the end.
            hsUploadParamSaveDtos.add(saveDto);

            // false 不上传
            if ("false".equals(pushFlag)) {
                continue;
            } else {
                if ("true".equals(pushFlag)) {
                    createException(log, Objects.isNull(n.get("drugTracCodg")) || StringUtils.isBlank(String.valueOf(n.get("drugTracCodg"))), String.valueOf(n.get("drugName")) + "追溯码不能为空");
                    int length = drugTracCodg.split(",").length;
                    // The code count is the number of comma-separated parts. For example, quantity
                    // "3" with codes "a,b,c" passes, while "a,b" raises an error showing 3 against
                    // 2.
                    createException(log, Integer.parseInt(quantity) != length, "退药追溯码数量不一致退药数量：" + quantity + "；追溯码数量：" + length);
                }
                SysDrugEntity sysDrugEntity = sysDrugMapper.selectOne(Wrappers.<SysDrugEntity>lambdaQuery()
                        .eq(SysDrugEntity::getId, drugNo));
                // A merged item has its codes expanded first by trdnSpecification. A drug with
                // packSpecification above 1 is then expanded again, so both factors multiply the
                // codes.
                if ("true".equals(mergeFlag)) {
                    splitDrugCodg(easyEntity.getDrugTracCodg(), String.valueOf(n.get("drugNo")), Integer.parseInt(String.valueOf(n.get("trdnSpecification"))));
                }

                // An unknown drug skips pack expansion and upload, but its record has already been
                // queued for saving.
                if(Objects.isNull(sysDrugEntity)){
                    continue;
                }

                // packSpecification must parse as an integer. A value above 1 with unpacking "0"
                // is rejected before the codes are expanded.
                if (Integer.parseInt(sysDrugEntity.getPackSpecification()) > 1) {
                    createException(log, "0".equals(sysDrugEntity.getUnpacking()), sysDrugEntity.getDrugsName() + "药品数据异常，包装规格系数>1的药品不能进行拆零");
                    splitDrugCodg(easyEntity.getDrugTracCodg(), drugNo, Integer.parseInt(sysDrugEntity.getPackSpecification()));
                }
                // createId and createName are written into the shared code object. Every later
                // item in this loop sees the same object.
                easyEntity.getDrugTracCodg().put("createId", commonRequest.getUserId());
                easyEntity.getDrugTracCodg().put("createName", commonRequest.getUserInfo().getUserName());
                // The return upload receives only this drug's new positive batch rows. A drug
                // without rows passes null from saveMap.
                hsUploadExtend.goodsReturnContext(BeanUtil.copyList(saveMap.get(drugNo), SysDrugPharmacyEntity.class));
            }
        }
        // All return upload records are saved in one batch after every item has been checked.
        hsUploadParamService.saveBatch(hsUploadParamSaveDtos);
    }
    /**
    * 药房出库修改出库单状态
    * @param dto
    */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysDrugPharmacyOutUpdateStatus(SysDrugPharmacyOutUpdateStatusDto dto) {
        // The stored status decides the path. Only a waiting order changes; a confirmed order
        // raises an error asking for a return first; any other status returns without writing.
        SysDrugPharmacyOutEntity e = sysDrugPharmacyOutMapper.selectOne(Wrappers.<SysDrugPharmacyOutEntity>lambdaQuery()
                .eq(SysDrugPharmacyOutEntity::getId, dto.getId())
                .eq(SysDrugPharmacyOutEntity::getTenantId, dto.getTenantId())
        );

        //出库单为待审核状态时，可以修改状态
        if(DictEnums.AUDIT_STATUS_WAIT.getCode().equals(e.getAuditStatus())){
            SysDrugPharmacyOutEntity entity = BeanUtil.copy(dto, SysDrugPharmacyOutEntity.class);
            // 起草状态下，修改为作废状态，同时修改汇总表占用数量
            if (dto.getAuditStatus().equals(DictEnums.AUDIT_STATUS_CANCEL.getCode())){
                // 出库单详细数据查询
                List<SysDrugPharmacyOutPrescriptionEntity> entities = sysDrugPharmacyOutPrescriptionMapper.selectList(Wrappers.<SysDrugPharmacyOutPrescriptionEntity>lambdaQuery()
                        .eq(SysDrugPharmacyOutPrescriptionEntity::getDrugPharmacyOutId, dto.getId())
                        .eq(SysDrugPharmacyOutPrescriptionEntity::getTenantId, dto.getTenantId()));

                List<String> ids = entities.stream().map(SysDrugPharmacyOutPrescriptionEntity::getDrugsId).collect(Collectors.toList());
                // Summary rows are locked here in id order rather than drug id order. Each line
                // then takes the first row found for its drug.
                List<SysDrugPharmacySimpleEntity> simpleList = sysDrugPharmacySimpleMapper.selectList(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery()
                        .in(SysDrugPharmacySimpleEntity::getDrugsId, ids)
                        .eq(SysDrugPharmacySimpleEntity::getTenantId,dto.getTenantId())
                        .eq(SysDrugPharmacySimpleEntity::getWarehouse,dto.getOutboundWarehouse())
                        .eq(SysDrugPharmacySimpleEntity::getDelFlag,"0")
                        .orderByAsc(SysDrugPharmacySimpleEntity::getId)
                        .last("FOR UPDATE"));
                Map<String, List<SysDrugPharmacySimpleEntity>> simpleMap = simpleList.stream().collect(Collectors.groupingBy(SysDrugPharmacySimpleEntity::getDrugsId));

                // 逐条修改药房汇总占用
                for (SysDrugPharmacyOutPrescriptionEntity n : entities) {
                    SysDrugPharmacySimpleEntity simpleEntity = simpleMap.get(n.getDrugsId()).get(0);
                    // For example, occupied 8 with a line quantity of 3 becomes 5, written through
                    // updateById. Each line for the same drug subtracts again from the same row
                    // object.
                    simpleEntity.setOccupyInventory(simpleEntity.getOccupyInventory() - n.getQuantity());
                    int simpleRows = sysDrugPharmacySimpleMapper.updateById(simpleEntity);
                    createException(log, simpleRows, SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_UPDATE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_UPDATE_ERROR.getName());
                }
            }


            // RequestContextHolder returns null when no web request is bound to the thread. The
            // user name is then skipped instead of calling getUserInfo outside a request.
            SysUserEntity userInfo = null == RequestContextHolder.getRequestAttributes() ? null : commonRequest.getUserInfo();
            if (null != userInfo) {
                entity.setCompositeUse(userInfo.getUserName());
            }

            // confirmTime is set on every change from the waiting status, including cancellation.
            // The other fields come from the dto copy.
            entity.setConfirmTime(new Date());
            int updatedRows = sysDrugPharmacyOutMapper.update(entity, Wrappers.<SysDrugPharmacyOutEntity>lambdaUpdate()
                    .eq(SysDrugPharmacyOutEntity::getTenantId,dto.getTenantId())
                    .eq(SysDrugPharmacyOutEntity::getId,dto.getId()));
            createException(log, updatedRows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_UPDATE_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_OUT_UPDATE_ERROR.getName());
        } else if (DictEnums.AUDIT_STATUS_ALREADY.getCode().equals(e.getAuditStatus())) {
            throw new BusinessException("500","未退药，请先进行退药操作");
        }
    }

    @Override
    public void sysDrugPharmacyOutExport(HttpServletResponse response, Page page, SysDrugPharmacyOutDto dto) {
        // The page argument applies, so the export contains only the requested page of the same
        // query used by sysDrugPharmacyOutSelect.
        IPage<SysDrugPharmacyOutVo> list = sysDrugPharmacyOutMapper.sysDrugPharmacyOutSelect(page,dto);
        List<SysDrugPharmacyOutExcel> excels = BeanUtil.copyList(list.getRecords(), SysDrugPharmacyOutExcel.class);

        // 转中文
        for (SysDrugPharmacyOutExcel n : excels) {
            // Status codes are replaced by their display messages. A code outside the three known
            // ones is exported unchanged.
            if (DictEnums.AUDIT_STATUS_WAIT.getCode().equals(n.getAuditStatus())) {
                n.setAuditStatus(DictEnums.AUDIT_STATUS_WAIT.getMsg());
                continue;
            }
            if (DictEnums.AUDIT_STATUS_ALREADY.getCode().equals(n.getAuditStatus())) {
                n.setAuditStatus(DictEnums.AUDIT_STATUS_ALREADY.getMsg());
                continue;
            }
            if (DictEnums.AUDIT_STATUS_CANCEL.getCode().equals(n.getAuditStatus())) {
                n.setAuditStatus(DictEnums.AUDIT_STATUS_CANCEL.getMsg());
            }
        }

        // 查询字典表
        List<SysDictValueEntity> dictValueList = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getType, "drug_room_in_out_type")
                .eq(SysDictValueEntity::getTenantId, dto.getTenantId()));

        // 匹配药房出库类型中文名称
        Map<String, List<SysDictValueEntity>> dictMap = dictValueList.stream().collect(Collectors.groupingBy(SysDictValueEntity::getValue));
        // The outbound method is replaced by the first dictionary label whose value matches, taken
        // from type drug_room_in_out_type for the tenant. Codes with no match stay as codes.
        for (SysDrugPharmacyOutExcel n : excels) {
            List<SysDictValueEntity> dictValueEntityList = dictMap.get(n.getOutboundMethod());
            if (!CollectionUtils.isEmpty(dictValueEntityList)) {
                n.setOutboundMethod(dictValueEntityList.get(0).getLabel());
            }
        }

        // Excel设置
        String excelName = "药房出库导出";
        String sheetName = "药房出库";

        // 下载
        try {
            // Any failure while writing the workbook is turned into a business error through
            // createException with TRUE.
            EasyExcelUtil.exportExcel(response, excelName, sheetName, excels, new SysDrugPharmacyOutExcel());
        } catch (Exception e) {
            e.printStackTrace();
            createException(log, TRUE, SysDrugEnum.SYS_DRUG_PHARMACY_IN_EXPORT_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_IN_EXPORT_ERROR.getName());
        }
    }

    @Override
    public List<SysDrugPharmacySimpleVo> sysDrugPharmacyOutList(SysDrugPharmacySimpleDto dto) {
        // 查询数据
        List<SysDrugPharmacySimpleVo> list = sysDrugPharmacySimpleMapper.sysDrugPharmacyOutList(dto);
        if (!CollectionUtils.isEmpty(list)){
            for (SysDrugPharmacySimpleVo n : list) {

                Integer actualInventory = n.getActualInventory();

                // The actualInventory field is overwritten with the available amount. For example,
                // actual 12 and occupied 5 become 7.
                n.setActualInventory(n.getActualInventory() - n.getOccupyInventory());
                String isPlus = dto.getIsPlus();
                // The available figure is passed to checkNumber only when isPlus is null or "on".
                // Any other isPlus value returns the figure unchecked.
                if (isPlus != null && !isPlus.equals("on")) {

                } else {
                    commonRequest.checkNumber(SysCommonEnum.BACK_OR_LOSS_LT_ZERO_01.getCode(), SysCommonEnum.BACK_OR_LOSS_LT_ZERO_01.getName(), n.getActualInventory());
                }
            }
        }
        return list;
    }

    @Override
    public IPage<SysDrugPharmacySimpleVo> sysDrugPharmacyOutPageList(Page page,SysDrugPharmacySimpleDto dto) {
        // 查询数据
        IPage<SysDrugPharmacySimpleVo> iPage = sysDrugPharmacySimpleMapper.sysDrugPharmacyOutPageList(page,dto);
        List<SysDrugPharmacySimpleVo> list = iPage.getRecords();
        if (!CollectionUtils.isEmpty(list)){
            for (SysDrugPharmacySimpleVo n : list) {

                Integer actualInventory = n.getActualInventory();

                // Same rule as sysDrugPharmacyOutList, applied to the current page's records: the
                // field is replaced by actual minus occupied, checked only when isPlus is null or
                // "on".
                n.setActualInventory(n.getActualInventory() - n.getOccupyInventory());
                String isPlus = dto.getIsPlus();
                if (isPlus != null && !isPlus.equals("on")) {

                } else {
                    commonRequest.checkNumber(SysCommonEnum.BACK_OR_LOSS_LT_ZERO_01.getCode(), SysCommonEnum.BACK_OR_LOSS_LT_ZERO_01.getName(), n.getActualInventory());
                }
            }
        }
        return iPage;
    }

    @Override
    public List<SysDrugPharmacySimpleVo> numberSearch(SysDrugPharmacySimpleDto dto) {
        // Delegates straight to the mapper with no available-stock adjustment.
        List<SysDrugPharmacySimpleVo> list = sysDrugPharmacySimpleMapper.numberSearch(dto);
        return list;
    }

    @Override
    public SysDrugPharmacyOutVo sysDrugPharmacyOutSelectById(SysEasyEntity dto) {
        // 不在指定药房范围内时返回空
        if (null != dto.getWarehouse() && !"202401290919222322,202401290919222323,2024042515142937970,2025042317264321881".contains(dto.getWarehouse())){
            return null;
        }

        // 查询数据
        SysDrugPharmacyOutEntity entity = sysDrugPharmacyOutMapper.selectOne(Wrappers.<SysDrugPharmacyOutEntity>lambdaQuery()
                .eq(SysDrugPharmacyOutEntity::getPrescriptionId, dto.getId())
                .eq(SysDrugPharmacyOutEntity::getTenantId, dto.getTenantId()));
        createException(log,Objects.isNull(entity),"500","通过处方【id："+dto.getId()+"】获取到的出库单为空");
        // 复制对象
        SysDrugPharmacyOutVo vo = BeanUtil.copy(entity, SysDrugPharmacyOutVo.class);
        return vo;
    }

    /**
     * 门诊出库
     * @param easyEntity
     * @param tenantId
     * @return
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public ResponseData sysDrugPharmacyOutConfirm(SysEasyEntity easyEntity,Integer tenantId) {
        // The start of a dispense is both logged and printed with the caller's method type.
        log.info("出库操作：0 ========== 发药开始；调用方法来源：{}",easyEntity.getMethodType());
        System.out.println("出库操作：0 ========== 发药开始；调用方法来源："+easyEntity.getMethodType());
        //通过id查询出库单数据信息
        SysDrugPharmacyOutEntity entry = sysDrugPharmacyOutMapper.selectOne(Wrappers.<SysDrugPharmacyOutEntity>lambdaQuery()
                .eq(SysDrugPharmacyOutEntity::getId, easyEntity.getId())
                .eq(SysDrugPharmacyOutEntity::getTenantId, tenantId));
        createException(log,Objects.isNull(entry),"未找到对应出库单");
        log.info("出库操作：1 ==========出库单号：{}；处方号：{}；出库单状态：{}；开始进行出库确认",easyEntity.getId(),entry.getPrescriptionId(),entry.getAuditStatus());
        // Confirming an already confirmed order returns success with a message instead of failing,
        // so a repeated call writes nothing. A cancelled order raises an error.
        if (DictEnums.AUDIT_STATUS_ALREADY.getCode().equals(entry.getAuditStatus())){
            return ResponseData.success().msg(SysDrugEnum.SYS_DRUG_PHARMACY_OUT_STATUS_ALREADY_CONFIRM_ERROR.getName());
        }else if (DictEnums.AUDIT_STATUS_CANCEL.getCode().equals(entry.getAuditStatus())){
            createException(log, TRUE, "当前出库单已被作废，无法进行发药");
        }

        SysDrugPharmacyOutEntity entity = new SysDrugPharmacyOutEntity();
        entity.setAuditStatus(DictEnums.AUDIT_STATUS_ALREADY.getCode());
        entity.setConfirmTime(new Date());


        SysUserEntity userInfo = commonRequest.getUserInfo();
        if (null != userInfo){
            entity.setCompositeUse(userInfo.getUserName());
        }

        log.info("出库操作：2 ==========出库单号：{}；处方号：{}；出库单状态：{}；修改出库单状态",easyEntity.getId(),entry.getPrescriptionId(),entry.getAuditStatus());
        // The update also requires the status to differ from confirmed. If two confirmations race,
        // only one can change the row; the other sees zero updated rows, and that count is passed
        // to createException.
        int updatedRows = sysDrugPharmacyOutMapper.update(entity, Wrappers.<SysDrugPharmacyOutEntity>lambdaUpdate()
                .eq(SysDrugPharmacyOutEntity::getId, easyEntity.getId())
                .eq(SysDrugPharmacyOutEntity::getTenantId, tenantId)
                .ne(SysDrugPharmacyOutEntity::getAuditStatus, DictEnums.AUDIT_STATUS_ALREADY.getCode()));
        createException(log, updatedRows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_UPDATE_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_OUT_UPDATE_ERROR.getName());


        // 扣减库存
        addInventory(easyEntity.getId(), tenantId, entry,entity.getConfirmTime(),easyEntity.getDrugTracCodg(),easyEntity.getJsonList());

        return ResponseData.success().confirm();
    }
    /**
     * 出库单保存的时候检验报损或者报溢的数据能否实现 <只进行校验如果简化单据中数量差值是负值报错> 这里不考虑锁表的问题
     * @param dto
     */
    public void checkLossOrBack(SysDrugPharmacyOutSaveDto dto){
        // 出库方式是报溢或者报损
        if (DictEnums.DRUG_PHARMACY_OUT_BOUND_METHOD_7.getCode().equals(dto.getOutboundMethod()) || DictEnums.DRUG_PHARMACY_OUT_BOUND_METHOD_8.getCode().equals(dto.getOutboundMethod())){

            //将报损报溢出库明细单按照药品id分组
            Map<String, List<SysDrugPharmacyOutPrescriptionSaveDto>> drugMap = dto.getList().stream().collect(Collectors.groupingBy(SysDrugPharmacyOutPrescriptionSaveDto::getDrugsId));

            // 查询出出库详单中出现的药品id
            List<String> drugsId = dto.getList().stream().map(SysDrugPharmacyOutPrescriptionSaveDto::getDrugsId).distinct().collect(Collectors.toList());

            // 定义实体对象
            SysEasyEntity sysEasyEntity = new SysEasyEntity();

            sysEasyEntity.setIds(drugsId.toArray(new String[drugsId.size()]));
            sysEasyEntity.setTenantId(dto.getTenantId());

            //如果出库单对应药房不为空 就按照所选药房查询
            if (dto.getOutboundWarehouse() != null ){
                sysEasyEntity.setWarehouse(dto.getOutboundWarehouse());
            }
            List<SysDrugPharmacySimpleVo> simpleList = sysDrugPharmacyOutSearchByIds(sysEasyEntity);

            // 按照药品id分类，只判断总数量
            Map<String, List<SysDrugPharmacySimpleVo>> simpleMap = simpleList.stream().collect(Collectors.groupingBy(SysDrugPharmacySimpleVo::getDrugsId));

            for (Map.Entry<String, List<SysDrugPharmacyOutPrescriptionSaveDto>> entry : drugMap.entrySet()) {
                // 求药品批次总数量
                int saveQuantity = entry.getValue().stream().mapToInt(SysDrugPharmacyOutPrescriptionSaveDto::getQuantity).sum();
                List<SysDrugPharmacySimpleVo> simpleVo = simpleMap.get(entry.getKey());
                if(saveQuantity > simpleVo.get(0).getActualInventory()){
                    String message = "【"+simpleVo.get(0).getDrugsName() +"】"+ SysDrugEnum.SYS_DRUG_PHARMACY_OUT_LOSS_OR_BACK_ERROR.getName()
                            + "【库存数：" + (simpleVo.get(0).getActualInventory() + simpleVo.get(0).getOccupyInventory()) + "；占用库存："+ simpleVo.get(0).getOccupyInventory()+"；】";
                    createException(log, TRUE, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_LOSS_OR_BACK_ERROR.getCode(), message
                    );
                }
            }
        }
    }

    /**
     * 按出库日期累加药品出库数量
     * @param entry 出库单
     * @param saveDtoList 批次数据
     * @param tenantId
     */
    public void addStartAndEnd(SysDrugPharmacyOutEntity entry, List<SysDrugPharmacySaveDto> saveDtoList, Integer tenantId) {
        // The day key comes from the order's outboundTime, split into year, month and day texts.
        // The lookup matches warehouse, drug, those three parts and tenant.
        Date date = entry.getOutboundTime();
        String year = DateUtils.dateFormat(date, "yyyy");
        String month = DateUtils.dateFormat(date, "MM");
        String day = DateUtils.dateFormat(date, "dd");
        for (SysDrugPharmacySaveDto saveDto : saveDtoList) {
            SysDrugPharmacyQcQmEntity qcQmEntity = sysDrugPharmacyQcQmMapper.selectOne(Wrappers.<SysDrugPharmacyQcQmEntity>lambdaQuery()
                    .eq(SysDrugPharmacyQcQmEntity::getWarehouse, entry.getOutboundWarehouse())
                    .eq(SysDrugPharmacyQcQmEntity::getDrugId, saveDto.getDrugsId())
                    .eq(SysDrugPharmacyQcQmEntity::getDrugYear, year)
                    .eq(SysDrugPharmacyQcQmEntity::getDrugMonth, month)
                    .eq(SysDrugPharmacyQcQmEntity::getDrugDay, day)
                    .eq(SysDrugPharmacyQcQmEntity::getTenantId, tenantId));
            if (null != qcQmEntity) {
                // An existing day row has each batch row's actualInventory added to outNum as
                // given. For example, outNum 10 with a row value of 4 becomes 14.
                qcQmEntity.setOutNum(qcQmEntity.getOutNum() + saveDto.getActualInventory());
                sysDrugPharmacyQcQmService.sysDrugPharmacyQcQmUpdateEntity(qcQmEntity);
                continue;
            }
            // When no row exists for that day, a new one starts with outNum set to this batch
            // row's actualInventory.
            SysDrugPharmacyQcQmSaveDto qcQmSaveDto = new SysDrugPharmacyQcQmSaveDto();
            qcQmSaveDto.setWarehouse(entry.getOutboundWarehouse());
            qcQmSaveDto.setId(UUIDUtils.getRandom(5, true));
            qcQmSaveDto.setDrugYear(year);
            qcQmSaveDto.setDrugMonth(month);
            qcQmSaveDto.setDrugDay(day);
            qcQmSaveDto.setDrugId(saveDto.getDrugsId());
            qcQmSaveDto.setDrugName(saveDto.getDrugsName());
            qcQmSaveDto.setOutNum(saveDto.getActualInventory());
            qcQmSaveDto.setTenantId(tenantId);
            sysDrugPharmacyQcQmService.sysDrugPharmacyQcQmSave(qcQmSaveDto);
        }
    }

    /**
     * 出库功能-减少库存
     * @param id 出库单id
     * @param tenantId
     * @param entry 出库单
     * @param confirmTime 确认时间
     * @param drugTracCodg 追溯码
     * @param jsonList 药品上传参数
     */
    public List<SysDrugPharmacySaveDto> addInventory(String id, Integer tenantId, SysDrugPharmacyOutEntity entry, Date confirmTime, JSONObject drugTracCodg, List<JSONObject> jsonList) {
        // 用于保存批次操作的实体
        List<SysDrugPharmacySaveDto> saveDtoList = new ArrayList<>();

        // Only lines of this order with delFlag '0' are dispensed.
        List<SysDrugPharmacyOutPrescriptionEntity> list = sysDrugPharmacyOutPrescriptionMapper.selectList(Wrappers.<SysDrugPharmacyOutPrescriptionEntity>lambdaQuery()
                .eq(SysDrugPharmacyOutPrescriptionEntity::getDrugPharmacyOutId, id)
                .eq(SysDrugPharmacyOutPrescriptionEntity::getTenantId, tenantId)
                .eq(NoIdBaseEntity::getDelFlag, '0'));

        // Any existing batch row for this order with inOutMethod "10" means it has already been
        // dispensed. The query fetches at most one row just to test existence and stops a second
        // dispense before anything is written.
        List<SysDrugPharmacyEntity> sysDrugPharmacyList = sysDrugPharmacyMapper.selectList(Wrappers.<SysDrugPharmacyEntity>lambdaQuery()
                .eq(SysDrugPharmacyEntity::getInventoryId, id)
                .eq(SysDrugPharmacyEntity::getInOutMethod, "10")
                .last("limit 1"));
        createException(log, !CollectionUtils.isEmpty(sysDrugPharmacyList), "500", "出库单号：" + id + "已经在出库明细中。请勿再次操作。");

        // 批次出库
        batchOut(list, entry, saveDtoList, confirmTime);

        // 保存批次
        sysDrugPharmacyMapper.sysDrugPharmacySaveBatch(saveDtoList);

        // 减少货架库存
        extendServiceImpl.sysDrugShelfPharmacyOutSaveBatch(saveDtoList, entry.getOutboundWarehouse(), tenantId);

        // 指定药房和出库方式需要上传追溯码
        if ("202401290919222322,2025042317264321881".contains(entry.getOutboundWarehouse()) && "10,11,12".contains(entry.getOutboundMethod())) {
            List<HsUploadParamSaveDto> hsUploadParamSaveDtos = new ArrayList<>();
            for (JSONObject n : jsonList) {
                // cods is the code text for this drug, looked up in the shared code object by
                // drugNo.
                Object cods = drugTracCodg.get(String.valueOf(n.get("drugNo")));
                String drugNo = String.valueOf(n.get("drugNo"));
                String drugName = String.valueOf(n.get("drugName"));
                String quantity = String.valueOf(n.get("quantity"));
                String mergeFlag = String.valueOf(n.get("mergeFlag"));
                String pushFlag = String.valueOf(n.get("pushFlag"));
                // 发药保存记录上传用
                HsUploadParamSaveDto saveDto = new HsUploadParamSaveDto();
                saveDto.setTrdnSpecification(Integer.parseInt(String.valueOf(n.get("trdnSpecification"))));
                // The stored traceable code is read from the JSON item itself, not from the code
                // object. A missing key becomes null.
                saveDto.setDrugTraceableCode("null".equals(String.valueOf(n.get("drugTracCodg"))) || null == String.valueOf(n.get("drugTracCodg")) ? null : String.valueOf(n.get("drugTracCodg")));
                saveDto.setMergeFlag(Boolean.parseBoolean(mergeFlag));
                saveDto.setPushFlag(Boolean.parseBoolean(String.valueOf(n.get("pushFlag"))));
                saveDto.setTrdnUnit(null == n.get("trdnUnit") ? null : String.valueOf(n.get("trdnUnit")));
                saveDto.setPrescriptionDrugsId(String.valueOf(n.get("prescDrugId")));
                saveDto.setOutpatientNo(String.valueOf(n.get("outpatientNo")));
                // 1-发药，2-退药
                saveDto.setType("1");
                saveDto.setPrescriptionNo(entry.getPrescriptionId());
                hsUploadParamSaveDtos.add(saveDto);
                // false 不上传
                if ("false".equals(pushFlag)) {
                    // When pushFlag is "false", the code object must hold the literal "false" for
                    // this drug. Any scanned codes cause an error.
                    createException(log, !"false".equals(cods), "药品：" + drugName + "；扫描追溯码之后，不允许上传状态为否，");
                } else {
                    createException(log, null == cods || "".equals(cods), "500", "【" + drugName + "】追溯码不能为空");
                    int length = drugTracCodg.get(drugNo).toString().trim().split(",").length;
                    // The code count is checked before any expansion. For example, dispensed
                    // quantity 2 with codes "a,b" passes, while "a" raises an error showing 2
                    // against 1.
                    createException(log, Integer.parseInt(quantity) != length, "500", "药品：" + drugName + "；发药数量：" + quantity + "；追溯码数量：" + length + "；请检查");
                    // getUserInfo must return a user here; its name and id are written into the
                    // shared code object for every pushed item.
                    drugTracCodg.put("createName", commonRequest.getUserInfo().getUserName());
                    drugTracCodg.put("createId", commonRequest.getUserInfo().getId());
                    // Rows are grouped by drug so that a drug spread over several batches hands
                    // all of its rows to the upload context together.
                    Map<String, List<SysDrugPharmacySaveDto>> map = saveDtoList.stream().collect(Collectors.groupingBy(SysDrugPharmacySaveDto::getDrugsId));
                    //查询药品信息
                    SysDrugEntity sysDrugEntity = sysDrugMapper.selectOne(Wrappers.<SysDrugEntity>lambdaQuery()
                            .eq(SysDrugEntity::getId, drugNo));

                    // The merge expansion runs first, then the pack expansion, and both rewrite
                    // this drug's entry in the code object. The uploaded codes can therefore
                    // outnumber the dispensed quantity.
                    if ("true".equals(mergeFlag)) {
                        int trdnSpecification = Integer.parseInt(String.valueOf(n.get("trdnSpecification")));
                        splitDrugCodg(drugTracCodg, drugNo, trdnSpecification);
                    }
                    // 查询数据为空的时候不进行判断
                    if (Objects.isNull(sysDrugEntity)) {
                    } else {
                        // A drug with packSpecification above 1 and unpacking "0" is rejected.
                        // Otherwise each code is repeated packSpecification times.
                        if (Integer.parseInt(sysDrugEntity.getPackSpecification()) > 1) {
                            createException(log, "0".equals(sysDrugEntity.getUnpacking()), sysDrugEntity.getDrugsName() + "药品数据异常，包装规格系数>1的药品不能进行拆零");
                            splitDrugCodg(drugTracCodg, drugNo, Integer.parseInt(sysDrugEntity.getPackSpecification()));
                        }
                        hsUploadExtend.context(map.get(String.valueOf(n.get("drugNo"))), drugTracCodg);
                    }
                }
            }
            // 保存发药记录
            hsUploadParamService.saveBatch(hsUploadParamSaveDtos);
        }
        return saveDtoList;
    }

    /**
     * 拆零出
     * @param drugTracCodg 入参
     * @param drugNo 药品编码
     * @param loopCount 系数
     */
    private void splitDrugCodg(JSONObject drugTracCodg, String drugNo,Integer loopCount) {
        // The drug's codes are split on commas and each one is repeated loopCount times in order.
        // For example, "a,b" with 3 becomes "a,a,a,b,b,b". With loopCount 0 or less the builder
        // stays empty and substring(0, -1) throws. drugNo must be a key in the object.
        String[] split = drugTracCodg.get(drugNo).toString().trim().split(",");
        StringBuilder builder = new StringBuilder(30);
        for (String s : split) {
            for (int loop = 0; loop < loopCount; loop++) {
                builder.append(s).append(",");
            }
        }
        String substring = builder.substring(0, builder.length() - 1);
        drugTracCodg.put(drugNo, substring);
    }

    /**
     * 发药操作选择操作
     * @param list
     * @param entry
     */
    private void batchOut(List<SysDrugPharmacyOutPrescriptionEntity> list, SysDrugPharmacyOutEntity entry,List<SysDrugPharmacySaveDto> saveDtoList,Date confirmTime) {
        // 报损或报溢,记录单据内的药品数据
        if (DictEnums.DRUG_PHARMACY_OUT_BOUND_METHOD_7.getCode().equals(entry.getOutboundMethod()) || DictEnums.DRUG_PHARMACY_OUT_BOUND_METHOD_8.getCode().equals(entry.getOutboundMethod())) {
            // Methods 7 and 8 dispense each line exactly as entered, with its own batch. Every
            // other method picks batches automatically in drugPharmacyNormalOut.
            drugPharmacyBackOut(list,entry,saveDtoList,confirmTime);
        } else {
            // 发药处理
            drugPharmacyNormalOut(list,entry,saveDtoList,confirmTime);
        }
    }

    /**
     * 报损或报溢出库：按出库明细直接进行出库
     * @param list         list
     * @param entry        出库单
     * @param saveDtoList  保存数据库集合
     */

    private void drugPharmacyBackOut(List<SysDrugPharmacyOutPrescriptionEntity> list, SysDrugPharmacyOutEntity entry, List<SysDrugPharmacySaveDto> saveDtoList,Date confirmTime) {

        // 退药记录
        if (DictEnums.DRUG_PHARMACY_OUT_BOUND_METHOD_7.getCode().equals(entry.getOutboundMethod())) {
            // Method 7 also saves a temporary record through saveSysDrugPharmacyOutTemp before the
            // lines are processed.
            saveSysDrugPharmacyOutTemp(entry);
        }

        // 出库日志记录
        List<SysDrugPharmacyOutLogEntity> logList = new ArrayList<>();

        //为数据排序
        list = list.stream().sorted(Comparator.comparing(SysDrugPharmacyOutPrescriptionEntity::getDrugsId)).collect(Collectors.toList());
        for (SysDrugPharmacyOutPrescriptionEntity n : list) {
            SysDrugPharmacyOutLogEntity logEntity = new SysDrugPharmacyOutLogEntity();
            // 往日志表和药房批次表中各添加记录
            SysDrugPharmacySaveDto saveDto = BeanUtil.copy(n, SysDrugPharmacySaveDto.class);
            saveDto.setId(UUIDUtils.getRandom(5, true));
            saveDto.setInventoryId(n.getDrugPharmacyOutId());
            saveDto.setInOutType(DictEnums.IN_OUT_TYPE_OUT.getCode());
            saveDto.setInOutMethod(entry.getOutboundMethod());
            saveDto.setBatchNumber(n.getBatchNumber());
            saveDto.setInOutTime(confirmTime);
            saveDto.setWarehouse(entry.getOutboundWarehouse());
            saveDto.setPurchasePrice(n.getPurchasePrice());
            saveDto.setRetailPrice(n.getRetailPrice());
            saveDto.setSupplierId(entry.getSupplierId());
            saveDto.setSupplierName(entry.getSupplierName());
            saveDto.setShelfNumber(n.getShelfNumber());
            // The quantity is stored as negative while the amounts stay positive. For example, 4
            // at a purchase price of 2.50 gives -4 and 10.00.
            saveDto.setActualInventory(-n.getQuantity());
            saveDto.setPurchaseAmount(new BigDecimal(n.getQuantity()).multiply(n.getPurchasePrice()));
            saveDto.setRetailAmount(new BigDecimal(n.getQuantity()).multiply(n.getRetailPrice()));
            saveDto.setEffectiveTime(n.getEffectiveTime());

            logEntity.setCreateId(commonRequest.getUserId());
            logEntity.setDrugsId(n.getDrugsId());
            logEntity.setDrugsName(n.getDrugsName());

            // This locks and lowers the drug's summary row and fills the remaining log fields.
            selectAndCheckSimpleExist(n,entry,logEntity);
            logList.add(logEntity);

            saveDtoList.add(saveDto);
        }
        if (!CollectionUtils.isEmpty(logList)) {
            sysDrugPharmacyOutLogMapper.saveBatch(logList);
        }
    }

    /**
     * 发药处理(批号体现 + 拆药分批次) 将实际发药数量和实际的进价记录记录在里面
     * @param list         list
     * @param entry        实体
     * @param saveDtoList  集合
     */
    private void drugPharmacyNormalOut(List<SysDrugPharmacyOutPrescriptionEntity> list, SysDrugPharmacyOutEntity entry, List<SysDrugPharmacySaveDto> saveDtoList,Date confirmTime) {
        // 库存批次数据
        List<String> drugsIds = list.stream().map(SysDrugPharmacyOutPrescriptionEntity::getDrugsId).collect(Collectors.toList());
        // Batches are consumed in the order getDrugBatchDetail returns them. Batches with zero or
        // negative stock are dropped before grouping by drug.
        List<SysDrugPharmacyVo> sysDrugPharmacyVos = extendServiceImpl.getDrugBatchDetail(drugsIds,entry.getOutboundWarehouse(),entry.getTenantId());
        // 只取数量大于0的批次数据，通过药品id分类
        Map<String, List<SysDrugPharmacyVo>> inventoryMap = sysDrugPharmacyVos.stream().filter(n -> n.getActualInventory() > 0).collect(Collectors.groupingBy(SysDrugPharmacyVo::getDrugsId));
        // 查询各批次的退药
        Map<String, List<SysDrugPharmacyOutPrescriptionVo>> backMap = new HashMap<>(10);
        // Return rows are grouped by drug, and later by batch number, so each batch's returned
        // quantity can be taken off before allocation.
        List<SysDrugPharmacyOutPrescriptionVo> backList = sysDrugPharmacyOutMapper.selectBackType(drugsIds,entry.getOutboundWarehouse());
        if (!CollectionUtils.isEmpty(backList)){
            backMap = backList.stream().collect(Collectors.groupingBy(SysDrugPharmacyOutPrescriptionVo::getDrugsId));
        }

        // 出库日志记录
        List<SysDrugPharmacyOutLogEntity> logList = new ArrayList<>();
        // An empty line list writes no batch rows and no log.
        if (!CollectionUtils.isEmpty(list)) {
            //为数据排序
            list = list.stream().sorted(Comparator.comparing(SysDrugPharmacyOutPrescriptionEntity::getDrugsId)).collect(Collectors.toList());
            // 这里要校验库存批次数量是否充足，不充足报错，退药业务也需要扣除发药的相关数量 list 一个数据项对应一个药品
            for (SysDrugPharmacyOutPrescriptionEntity n : list) {
                SysDrugPharmacyOutLogEntity logEntity = new SysDrugPharmacyOutLogEntity();
                // 各批次退药集合
                Map<String, List<SysDrugPharmacyOutPrescriptionVo>> curDrugBatchMap = new HashMap<>(5);
                List<SysDrugPharmacyOutPrescriptionVo> backBatches = backMap.get(n.getDrugsId());
                if (!CollectionUtils.isEmpty(backBatches)){
                    curDrugBatchMap = backMap.get(n.getDrugsId()).stream().collect(Collectors.groupingBy(SysDrugPharmacyOutPrescriptionVo::getBatchNumber));
                }
                // 出库的进价金额
                BigDecimal purchasePriceAmount = new BigDecimal(0);

                // 需要出库的数量quantity
                Integer quantity = n.getQuantity();
                // 该药品的所有批次数据集合
                List<SysDrugPharmacyVo> batch = inventoryMap.get(n.getDrugsId());
                // A drug with no positive batch raises an error before any row for it is added.
                createException(log,CollectionUtils.isEmpty(batch),"500","药品：【"+n.getDrugsName()+"】没有查询到具体批次，请检查库存数量和批次数量是否一直");
                for (SysDrugPharmacyVo m : batch) {
                    // 已经减去完毕跳出循环
                    if (quantity <= 0) {
                        break;
                    }
                    // 转换药房批次表数据信息
                    SysDrugPharmacySaveDto saveDto = BeanUtil.copy(n, SysDrugPharmacySaveDto.class);

                    saveDto.setId(UUIDUtils.getRandom(5, true));
                    saveDto.setInventoryId(n.getDrugPharmacyOutId());
                    //存入出库表中的id
                    logEntity.setOccupyInventory(saveDto.getInventoryId());
                    logEntity.setThirdCode("1");
                    saveDto.setInOutType(DictEnums.IN_OUT_TYPE_OUT.getCode());
                    saveDto.setInOutMethod(entry.getOutboundMethod());
                    saveDto.setBatchNumber(m.getBatchNumber());
                    saveDto.setInOutTime(confirmTime);
                    saveDto.setWarehouse(entry.getOutboundWarehouse());
                    saveDto.setSupplierId(entry.getSupplierId());
                    saveDto.setSupplierName(entry.getSupplierName());
                    saveDto.setShelfNumber(m.getShelfNumber());
                    saveDto.setPrescriptionId(entry.getPrescriptionId());
                    saveDto.setThirdCode(m.getThirdCode());
                    saveDto.setInternalCode(m.getInternalCode());

                    // 查询某批次药的总退药数量
                    List<SysDrugPharmacyOutPrescriptionVo> backChild = curDrugBatchMap.get(m.getBatchNumber());
                    if (!CollectionUtils.isEmpty(backChild)) {
                        for (SysDrugPharmacyOutPrescriptionVo s : backChild) {
                            // A return row reduces the batch only when its purchase price equals
                            // the batch's. compareTo ignores scale, so 2.0 and 2.00 match. The
                            // reduced figure is then passed to checkNumber.
                            if (s.getPurchasePrice().compareTo(m.getPurchasePrice()) == 0) {
                                m.setActualInventory(m.getActualInventory() - s.getQuantity());
                                // 做数量校验工作
                                commonRequest.checkNumber(SysCommonEnum.BACK_OR_LOSS_LT_ZERO_02.getCode(), SysCommonEnum.BACK_OR_LOSS_LT_ZERO_02.getName(), m.getActualInventory());
                            }
                        }
                    }

                    // 这里要进行校验：所有批次库存（包含各个开单的具体批次）的累加库存是否满足出库药品数量,并且动态出库各批次数据
                    if (m.getActualInventory() <= quantity) {
                        saveDto.setActualInventory(-m.getActualInventory());
                        saveDto.setPurchaseAmount(new BigDecimal(m.getActualInventory()).multiply(m.getPurchasePrice()));
                        saveDto.setRetailAmount(new BigDecimal(m.getActualInventory()).multiply(n.getRetailPrice()));

                        saveDto.setEffectiveTime(m.getEffectiveTime());

                        saveDto.setPurchasePrice(m.getPurchasePrice());
                        saveDto.setRetailPrice(n.getRetailPrice());
                        // 进价金额：表格上采购金额
                        purchasePriceAmount = purchasePriceAmount.add(saveDto.getPurchaseAmount());

                        // 扣减剩余需要出库的数量
                        quantity = quantity - m.getActualInventory();

                        // 将此批次数据存入
                        saveDtoList.add(saveDto);
                        continue;
                    }

                    // 当前批次足够出库剩余数量
                    saveDto.setActualInventory(-quantity);
                    saveDto.setPurchasePrice(m.getPurchasePrice());
                    saveDto.setRetailPrice(n.getRetailPrice());

                    // The last batch supplies only what is still needed. In the example above, 4
                    // at 2.20 gives 8.80, which added to 3 at 2.00 totals 14.80.
                    saveDto.setPurchaseAmount(new BigDecimal(quantity).multiply(m.getPurchasePrice()));
                    saveDto.setRetailAmount(new BigDecimal(quantity).multiply(n.getRetailPrice()));

                    saveDto.setEffectiveTime(m.getEffectiveTime());
                    // 将该实体的数量赋值0  跳出当前循环
                    quantity = 0;
                    purchasePriceAmount = purchasePriceAmount.add(saveDto.getPurchaseAmount());
                    // 相加的批次已经够数了
                    saveDtoList.add(saveDto);
                    break;
                }

                // Any quantity still undispensed after all batches raises an error with the
                // remaining count.
                createException(log, quantity > 0, "500", "药品：【" + n.getDrugsName() + "】" + "出库库存数量不足，剩余：" + quantity + "未出库");

                // 将进价加入到出库明细
                n.setPurchasePrice(purchasePriceAmount);

                logEntity.setCreateId(commonRequest.getUserId());
                logEntity.setDrugsId(n.getDrugsId());
                logEntity.setDrugsName(n.getDrugsName());

                selectAndCheckSimpleExist(n,entry,logEntity);

                logList.add(logEntity);
            }
            // One log row per line is saved after every line has been allocated.
            sysDrugPharmacyOutLogMapper.saveBatch(logList);
        }
    }
    /**
     * Locks the drug's summary row for the line's tenant and the order's warehouse. A missing row
     * raises an error. Actual and occupied drop by the line quantity: for example, 20 and 6 with
     * quantity 4 become 16 and 2. purchaseAmount drops by whatever the line's purchasePrice holds,
     * and the log keeps the actual stock before the change.
     */
    private void selectAndCheckSimpleExist(SysDrugPharmacyOutPrescriptionEntity n,SysDrugPharmacyOutEntity entry,SysDrugPharmacyOutLogEntity logEntity){
        // 查询汇总数据进行外层控制
        SysDrugPharmacySimpleEntity simpleMaterialEntity = sysDrugPharmacySimpleMapper.selectOne(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery()
                .eq(SysDrugPharmacySimpleEntity::getDrugsId, n.getDrugsId())
                .eq(SysDrugPharmacySimpleEntity::getTenantId, n.getTenantId())
                .eq(SysDrugPharmacySimpleEntity::getWarehouse, entry.getOutboundWarehouse())
                .eq(SysDrugPharmacySimpleEntity::getDelFlag, "0")
                .last("FOR UPDATE"));

        if (null != simpleMaterialEntity) {
            logEntity.setActualInventory(simpleMaterialEntity.getActualInventory());
            logEntity.setQuantity(n.getQuantity());

            simpleMaterialEntity.setActualInventory(simpleMaterialEntity.getActualInventory() - n.getQuantity());
            simpleMaterialEntity.setOccupyInventory(simpleMaterialEntity.getOccupyInventory() - n.getQuantity());
            simpleMaterialEntity.setPurchaseAmount(simpleMaterialEntity.getPurchaseAmount().subtract(n.getPurchasePrice()));
            // 做数量校验工作，实际库存不小于占用库存
            commonRequest.checkNumber(n.getDrugsName() + SysCommonEnum.BACK_OR_LOSS_LT_ZERO_03.getCode(), SysCommonEnum.BACK_OR_LOSS_LT_ZERO_03.getName(), simpleMaterialEntity.getActualInventory(),simpleMaterialEntity.getOccupyInventory());
            //简化单据更新
            sysDrugPharmacySimpleService.sysDrugPharmacySimpleUpdateEntity(simpleMaterialEntity);
        } else {
            createException(log, TRUE, SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_OUT_ERROR.getCode(), SysMaterialInventoryEnum.SYS_MATERIAL_SIMPLE_OUT_ERROR.getName());
        }
    }
    /**
     * 发药药品搜索
     * @param dto
     * @return
     */
    @Override
    public IPage<SysDrugPharmacySimpleVo> searchForPresc(Page page,SysDrugPharmacySimpleDto dto) {

        // 查询参数中是否包含 【可用于处方出库的id】
        String param = sysParamService.sysParamSelectByNameReturnValue("JSKF_YF" , 1);
        // 拆分药房名称
        String storeName = dto.getStoreName();
        // A comma-separated store name becomes a list on the dto for the mapper query.
        if (!StringUtils.isBlank(storeName)) {
            String[] split = storeName.split(",");
            List<String> list = Arrays.asList(split);
            dto.setStoreNames(list);
        }
        String isDispensing = dto.getIsPlus();

        boolean isMatch = false;
        if(!StrUtil.isBlank(param)){
            String[] warehouses = param.split(",");
            isMatch = Arrays.asList(warehouses).contains(dto.getWarehouse());
        }
        // 处方出库新增外部库存查询功能
        if (isMatch) {
            IPage<SysDrugPharmacySimpleVo> voPage = sysDrugPharmacySimpleMapper.searchForPresc2(page,dto);
            voPage.getRecords().stream().forEach(item -> item.setActualInventory(1000));
            return voPage;
        }
        // dto.getWarehouse() must be non-null here because it is trimmed. For this warehouse, the
        // device lookup and the fixed drug id list apply only when isPlus is "3".
        if("2024122210263130864".equals(dto.getWarehouse().trim())){// 对接自动发药机
            JSONObject resultJson = null;
            if ("3".equals(isDispensing)){
                //从dto中获取 门诊号 通过门诊号去获取设备号
                String outpatientNo = dto.getOutpatientNo();
                AdmissionEntity admission = new AdmissionEntity();
                admission.setOutpatientNo(outpatientNo);
                ResponseData<AdmissionEntity> admissionEntityResponseData = outServiceFeign.queryAdmissionByOutpatient(admission);
                String code = admissionEntityResponseData.getCode();
                // Only a "200" admission response is used. The remark has "deviceNo=" removed and
                // the rest is sent as JSON {"deviceNo": value} to medboxUrl plus the fixed path.
                // IO, execution and interrupt failures are printed, and resultJson stays null.
                if ("200".equals(code)){
                    AdmissionEntity data = admissionEntityResponseData.getData();
                    String remark = data.getRemark();//属于：  deviceNo=xxxxxx
                    if (!StringUtils.isBlank(remark)) {
                        String deviceNo = remark.replaceAll("deviceNo=", "");
                        dto.setDeviceNo(deviceNo);
                        //请求自动发药机查询库存数据
                        log.info("药品查询,发药机deviceNo========>{}",deviceNo);
                        if (!StringUtils.isBlank(deviceNo)) {
                            String baseUrl=medboxUrl;
                            String url="/his/device/getdrugbycode";
                            HashMap<String, String> map = new HashMap<>();
                            map.put("deviceNo",deviceNo );
                            try {
                                String reqJson = JSONObject.toJSONString(map);
                                log.info("请求发药机库存入参========>{}",reqJson);
                                String post = HttpUtils.post(baseUrl + url,reqJson );
                                log.info("请求发药机库存反参========>{}",post);
                                resultJson = JSON.parseObject(post);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // When isPlus is "3", these fixed drug ids are set on the dto whatever the device
                // lookup returned.
                List<String> drugIds = new ArrayList<>();
                drugIds.add("2025032609564018225");
                drugIds.add("2025032609542377380");
                drugIds.add("2025032609533948460");
                drugIds.add("2025032609524443995");
                drugIds.add("2025032609515687815");
                dto.setDrugIds(drugIds);
            }
            IPage<SysDrugPharmacySimpleVo> voPage = sysDrugPharmacySimpleMapper.searchForPresc3(page,dto);

            // With a parsed response of status "200", device quantities are keyed by common name,
            // so a later duplicate name overwrites an earlier one. Records whose drug name matches
            // have their stock replaced. Without a response, every record shows 1000.
            if(resultJson != null){
                String status = resultJson.get("status").toString();
                if ("200".equals(status)){
                    JSONArray data = resultJson.getJSONArray("data");

                    // 发药机药品名称与库存数量
                    Map<String,String> emptyDrugList = new HashMap();

                    for (int i = 0; i < data.size(); i++) {
                        JSONObject drugJson = data.getJSONObject(i);
                        String quantity = drugJson.get("quantity").toString();
                        String commonname = drugJson.get("commonname").toString();
                        emptyDrugList.put(commonname,quantity);
                    }
                    Set<String> keys = emptyDrugList.keySet();
                    // voPage集合中只有存在的数据才覆盖查询
                    voPage.getRecords().stream().forEach(item -> {
                        // 属于发药机实际库存药品
                        if (keys.contains(item.getDrugsName())){
                            item.setActualInventory(Integer.parseInt(emptyDrugList.get(item.getDrugsName()).toString()));
                        }
                    });
                }
                log.info("请求发药机库存最终反参========>{}",JSONObject.toJSONString(voPage));
            }else{
                voPage.getRecords().stream().forEach(item -> item.setActualInventory(1000));
            }
            return voPage;
        }

        if("2025031715504724456".equals(dto.getWarehouse().trim())){
            // 自动发药机
            JSONObject resultJson = null;
            String outpatientNo = dto.getOutpatientNo();
            log.info("发药机查询药品，门诊号=========>{}",outpatientNo);
            // A blank outpatient number is replaced by a fixed one before the admission lookup.
            if (StringUtils.isBlank(outpatientNo)){
                outpatientNo = "156384600371270221";
            }
            AdmissionEntity admission = new AdmissionEntity();
            admission.setOutpatientNo(outpatientNo);
            ResponseData<AdmissionEntity> admissionEntityResponseData = outServiceFeign.queryAdmissionByOutpatient(admission);
            String code = admissionEntityResponseData.getCode();
            if ("200".equals(code)){
                AdmissionEntity data = admissionEntityResponseData.getData();
                String remark = data.getRemark();//属于：  deviceNo=xxxxxx
                if (!StringUtils.isBlank(remark)) {
                    String deviceNo = remark.replaceAll("deviceNo=", "");
                    dto.setDeviceNo(deviceNo);
                    //请求自动发药机查询库存数据
                    log.info("药品查询,发药机deviceNo========>{}",deviceNo);
                    if (!StringUtils.isBlank(deviceNo)) {
                        String baseUrl=medboxUrl;
                        String url="/his/device/getdrugbycode";
                        HashMap<String, String> map = new HashMap<>();
                        map.put("deviceNo",deviceNo );
                        try {
                            String reqJson = JSONObject.toJSONString(map);
                            log.info("请求发药机库存入参========>{}",reqJson);
                            String post = HttpUtils.post(baseUrl + url,reqJson );
                            log.info("请求发药机库存反参========>{}",post);
                            resultJson = JSON.parseObject(post);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            //组装信息
            List<String> thirdCodes = new ArrayList<>();
            // The productIdHis of each device item becomes the thirdCodes filter, and only those
            // drugs are queried through searchForPresc4.
            JSONArray data = resultJson.getJSONArray("data");
            for (int i = 0; i < data.size(); i++) {
                JSONObject drug = data.getJSONObject(i);
                String productIdHis = drug.getString("productIdHis");
                thirdCodes.add(productIdHis);
            }
            dto.setThirdCodes(thirdCodes);
            IPage<SysDrugPharmacySimpleVo> voPage = sysDrugPharmacySimpleMapper.searchForPresc4(page,dto);

            // The overlay works as in the previous branch, matching by drug name. Records the
            // device does not report keep the database figure, and this branch has no 1000
            // default.
            if(resultJson != null){
                String status = resultJson.get("status").toString();
                if ("200".equals(status)){
                    JSONArray data1 = resultJson.getJSONArray("data");
                    // 发药机药品名称与库存数量
                    Map<String,String> emptyDrugList = new HashMap();
                    for (int i = 0; i < data1.size(); i++) {
                        JSONObject drugJson = data1.getJSONObject(i);
                        String quantity = drugJson.get("quantity").toString();
                        String commonname = drugJson.get("commonname").toString();
                        emptyDrugList.put(commonname,quantity);
                    }
                    Set<String> keys = emptyDrugList.keySet();
                    // voPage集合中只有存在的数据才覆盖查询
                    voPage.getRecords().stream().forEach(item -> {
                        // 属于发药机实际库存药品
                        if (keys.contains(item.getDrugsName())){
                            item.setActualInventory(Integer.parseInt(emptyDrugList.get(item.getDrugsName()).toString()));
                        }
                    });
                }
                log.info("请求发药机库存最终反参========>{}",JSONObject.toJSONString(voPage));
            }
            return voPage;
        }

        // The default branch shows actual minus occupied and always passes it to checkNumber, with
        // no isPlus condition.
        IPage<SysDrugPharmacySimpleVo> voPage = sysDrugPharmacySimpleMapper.searchForPresc(page,dto);
        List<SysDrugPharmacySimpleVo> list = voPage.getRecords();
        if (!CollectionUtils.isEmpty(list)){
            for (SysDrugPharmacySimpleVo n : list) {
                n.setActualInventory(n.getActualInventory() - n.getOccupyInventory());
                commonRequest.checkNumber(SysCommonEnum.BACK_OR_LOSS_LT_ZERO_04.getCode(), SysCommonEnum.BACK_OR_LOSS_LT_ZERO_04.getName(), n.getActualInventory());
            }
        }
        return voPage;
    }

    @Override
    public IPage<SysDrugPharmacySimpleVo> sysDrugPharmacyOutSearch(Page page, SysDrugPharmacySimpleDto dto) {
        // The paged search shows actual minus occupied for each record, and each figure goes to
        // checkNumber.
        IPage<SysDrugPharmacySimpleVo> voPage = sysDrugPharmacySimpleMapper.sysDrugPharmacySimpleSelect3(page, dto);
        List<SysDrugPharmacySimpleVo> list = voPage.getRecords();
        if (!CollectionUtils.isEmpty(list)){
            for (SysDrugPharmacySimpleVo n : list) {
                n.setActualInventory(n.getActualInventory() - n.getOccupyInventory());
                commonRequest.checkNumber(SysCommonEnum.BACK_OR_LOSS_LT_ZERO_04.getCode(), SysCommonEnum.BACK_OR_LOSS_LT_ZERO_04.getName(), n.getActualInventory());
            }
        }
        return voPage;
    }

    /**
     * 报损或者报溢复用
     * 通过简化表数据查询页面数据功能
     * @param entity 查询条件
     * @return
     */
    @Override
    public List<SysDrugPharmacySimpleVo> sysDrugPharmacyOutSearchByIds(SysEasyEntity entity){
        List<SysDrugPharmacySimpleVo> list = null;
        String warehouse = entity.getWarehouse();
        //读取参数  可用于处方出库的id列表
        String param = sysParamService.sysParamSelectByNameReturnValue("JSKF_YF" , 1);
        boolean isMatch = false;
        if(!StrUtil.isBlank(param)){
            String[] warehouses = param.split(",");
            isMatch = Arrays.asList(warehouses).contains(warehouse);
        }
        // The two fixed warehouse ids are tested before the parameter list, so they keep their own
        // mapper queries even if the parameter also lists them. A null warehouse matches none and
        // uses the default query.
        if("2024122210263130864".equals(warehouse)){
            list = sysDrugPharmacySimpleMapper.sysDrugPharmacyOutSearchByIds2(entity.getTenantId(), entity.getIds(),entity.getWarehouse());
        }else if("2025031715504724456".equals(warehouse)){
            list = sysDrugPharmacySimpleMapper.sysDrugPharmacyOutSearchByIds4(entity.getTenantId(), entity.getIds(),entity.getWarehouse());
        }else if(isMatch){
            list = sysDrugPharmacySimpleMapper.sysDrugPharmacyOutSearchByIds3(entity.getTenantId(), entity.getIds(),entity.getWarehouse());
        }else{
            list = sysDrugPharmacySimpleMapper.sysDrugPharmacyOutSearchByIds(entity.getTenantId(), entity.getIds(),entity.getWarehouse());
        }
        if (!CollectionUtils.isEmpty(list)){
            for (SysDrugPharmacySimpleVo n : list) {
                // Results are turned into available figures here, which checkLossOrBack relies on
                // when it compares summed quantities.
                n.setActualInventory(n.getActualInventory() - n.getOccupyInventory());
                commonRequest.checkNumber(SysCommonEnum.BACK_OR_LOSS_LT_ZERO_05.getCode(), SysCommonEnum.BACK_OR_LOSS_LT_ZERO_05.getName(), n.getActualInventory());
            }
        }
        return list;
    }
    /**
    * 通过处方编号删除门诊药房出库单
    * @param entity
    */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysDrugPharmacyOutDeleteByPrescriptionId(SysEasyEntity entity) {
        // 通过处方id查询库存出库单
        SysDrugPharmacyOutEntity outEntity = sysDrugPharmacyOutMapper.selectOne(Wrappers.<SysDrugPharmacyOutEntity>lambdaQuery()
                .eq(SysDrugPharmacyOutEntity::getPrescriptionId,entity.getId())
                .eq(SysDrugPharmacyOutEntity::getTenantId, entity.getTenantId()));
        // The order is found by prescription id and tenant. The reservation is then released using
        // the warehouse from the request, not the one stored on the order.
        createException(log, null == outEntity, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_NOT_FOUNT_PRESCRIPTION.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_OUT_NOT_FOUNT_PRESCRIPTION.getName());
        // 删除对应占用数量
        removeOccupyInventory(entity.getTenantId(),outEntity.getId(), entity.getWarehouse());

        // 删除处方单和处方单详细数据
        int deletedRows = sysDrugPharmacyOutMapper.delete(Wrappers.<SysDrugPharmacyOutEntity>lambdaQuery()
                .eq(SysDrugPharmacyOutEntity::getPrescriptionId, entity.getId())
                .eq(SysDrugPharmacyOutEntity::getTenantId, entity.getTenantId()));
        // 校验删除行数
        createException(log, deletedRows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_DELETE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_OUT_DELETE_ERROR.getName());

        // Lines are deleted by the order id found above, after the header. An order with no lines
        // gives a zero row count, which is passed to createException.
        int deletedPrescriptionRows = sysDrugPharmacyOutPrescriptionMapper.delete(Wrappers.<SysDrugPharmacyOutPrescriptionEntity>lambdaQuery()
                .eq(SysDrugPharmacyOutPrescriptionEntity::getDrugPharmacyOutId, outEntity.getId())
                .eq(SysDrugPharmacyOutPrescriptionEntity::getTenantId, entity.getTenantId()));
        // 校验删除行数
        createException(log, deletedPrescriptionRows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_DELETE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_DELETE_ERROR.getName());
    }

    /**
    * 删除出库单的时候释放相应的占用
    * @param tenantId
    * @param parentId 出库单id
    * @param drugRoomId 药房
    */
    private void removeOccupyInventory(Integer tenantId,String parentId,String drugRoomId){
        // Lines are selected by order id alone. Each locked summary row, taken in drug id order,
        // loses the first line quantity for its drug. For example, occupied 9 with a line of 4
        // becomes 5, and the result goes to checkNumber.
        List<SysDrugPharmacyOutPrescriptionEntity> list = sysDrugPharmacyOutPrescriptionMapper.selectList(Wrappers.<SysDrugPharmacyOutPrescriptionEntity>lambdaQuery()
                .eq(SysDrugPharmacyOutPrescriptionEntity::getDrugPharmacyOutId, parentId));
        Map<String, List<SysDrugPharmacyOutPrescriptionEntity>> map = list.stream().collect(Collectors.groupingBy(SysDrugPharmacyOutPrescriptionEntity::getDrugsId));
        List<String> ids = list.stream().map(SysDrugPharmacyOutPrescriptionEntity::getDrugsId).sorted().collect(Collectors.toList());

        // 修改药品占用数量
        List<SysDrugPharmacySimpleEntity> simpleList = sysDrugPharmacySimpleMapper.selectList(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery()
                .in(SysDrugPharmacySimpleEntity::getDrugsId, ids)
                .eq(SysDrugPharmacySimpleEntity::getTenantId,tenantId)
                .eq(SysDrugPharmacySimpleEntity::getWarehouse,drugRoomId)
                .eq(SysDrugPharmacySimpleEntity::getDelFlag,"0")
                .orderByAsc(SysDrugPharmacySimpleEntity::getDrugsId)
                .last("FOR UPDATE"));
        // 逐条修改药房汇总占用
        for (SysDrugPharmacySimpleEntity n : simpleList) {
            SysDrugPharmacyOutPrescriptionEntity prescriptionEntity = map.get(n.getDrugsId()).get(0);
            n.setOccupyInventory(n.getOccupyInventory() - prescriptionEntity.getQuantity());
            // 做数量校验工作
            commonRequest.checkNumber(SysCommonEnum.BACK_OR_LOSS_LT_ZERO_06.getCode(), SysCommonEnum.BACK_OR_LOSS_LT_ZERO_06.getName(), n.getOccupyInventory());
            sysDrugPharmacySimpleService.sysDrugPharmacySimpleUpdateEntity(n);
        }
    }

    /**
     * 处方单唯一性校验
     * @param dto
     */
    public void checkPrescriptionId(SysDrugPharmacyOutSaveDto dto){
        // A null or empty prescription id skips the check. Otherwise any existing order for that
        // prescription and tenant blocks the save; status is not part of the query.
        if (null != dto.getPrescriptionId() && !"".equals(dto.getPrescriptionId())) {
            List<SysDrugPharmacyOutEntity> list = sysDrugPharmacyOutMapper.selectList(Wrappers.<SysDrugPharmacyOutEntity>lambdaQuery()
                    .eq(SysDrugPharmacyOutEntity::getPrescriptionId, dto.getPrescriptionId())
                    .eq(SysDrugPharmacyOutEntity::getTenantId,dto.getTenantId()));
            createException(log, !CollectionUtils.isEmpty(list), SysDrugEnum.SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_ID_USE_ALREADY_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_ID_USE_ALREADY_ERROR.getName());
        }
    }
    /**
     * 退药记录保存
     * @param entry
     */
    public void saveSysDrugPharmacyOutTemp(SysDrugPharmacyOutEntity entry){
        // Method 7 sets type 1 and method 8 sets type 2. Other methods leave the type unset. The
        // tenant comes from the current request, not from the order.
        SysDrugPharmacyOutTempSaveDto dto = new SysDrugPharmacyOutTempSaveDto();

        // 按出库方式设置记录类型
        if (DictEnums.DRUG_PHARMACY_OUT_BOUND_METHOD_7.getCode().equals(entry.getOutboundMethod())){
            dto.setType(DictEnums.DRUG_PHARMACY_OUT_TEMP_TYPE_1.getCode());

        }else if(DictEnums.DRUG_PHARMACY_OUT_BOUND_METHOD_8.getCode().equals(entry.getOutboundMethod())){
            dto.setType(DictEnums.DRUG_PHARMACY_OUT_TEMP_TYPE_2.getCode());
        }
        dto.setId(UUIDUtils.getRandom(5,true));
        dto.setDrugPharmacyOutId(entry.getId());
        dto.setTenantId(commonRequest.getTenant());

        // 添加到处方单退药记录
        sysDrugPharmacyOutTempService.sysDrugPharmacyOutTempSave(dto);
    }
}
