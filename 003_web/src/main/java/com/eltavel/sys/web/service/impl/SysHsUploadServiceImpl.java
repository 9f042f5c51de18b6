/*
 * Sends a prescription's dispensed drug rows and their drug trace codes to HsUploadExtend.context,
 * either built fresh from the outbound-order tables or replayed from stored backups. goodSale
 * expands each drug's comma-separated codes by the drug's number relation. It then loads the
 * outbound order and its drug rows, tags the code map with creator fields and type "2", and writes
 * backup rows only when the prescription has none yet. goodSaleAgain reads those backups back, so
 * it depends on goodSale having stored them first.
 */
package com.eltavel.sys.web.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacySaveDto;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyOutEntity;
import com.eltavel.sys.api.model.hsUpload.HsUploadBak;
import com.eltavel.sys.api.model.shelf.SysDrugNumberRelationEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.data.repository.HsUploadLogMapper;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysDrugNumberRelationMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyOutMapper;
import com.eltavel.sys.web.call_function.HsUploadExtend;
import com.eltavel.sys.web.service.SysHsUploadService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysHsUploadServiceImpl implements SysHsUploadService {

    private static final Logger log = LoggerFactory.getLogger(SysHsUploadServiceImpl.class);


    @Autowired
    private HsUploadExtend hsUploadExtend;

    @Autowired
    private SysDrugPharmacyOutMapper sysDrugPharmacyOutMapper;
    @Autowired
    private SysDrugPharmacyMapper sysDrugPharmacyMapper;
    @Autowired
    private SysDrugNumberRelationMapper sysDrugNumberRelationMapper;
    @Autowired
    private SysDrugMapper sysDrugMapper;
    @Autowired
    private HsUploadLogMapper hsUploadLogMapper;

    @Override
    public void goodSale(SysEasyEntity sysEasyEntity) {
        // 按照三级代码关联的数量对传入的管码进行复用
        JSONObject drugTracCodg = sysEasyEntity.getDrugTracCodg();
        // Each key of drugTracCodg is a drug id and each value is a comma-separated code list.
        // Only the values of existing keys are replaced inside this loop.
        for (Map.Entry<String, Object> stringObjectEntry : drugTracCodg.entrySet()) {
            SysDrugEntity sysDrugEntity = sysDrugMapper.selectById(stringObjectEntry.getKey());
            // Hands ExceptionUtils the not-found condition for this drug id. The entity's tenant
            // and third code are read right after.
            ExceptionUtils.createException(log,null == sysDrugEntity,"药品id："+stringObjectEntry.getKey()+"没有匹配药品");
            // 根据三级代码查询数量
            SysDrugNumberRelationEntity sysDrugNumberRelationEntity = sysDrugNumberRelationMapper.selectOne(Wrappers.<SysDrugNumberRelationEntity>lambdaQuery().eq(SysDrugNumberRelationEntity::getTenantId, sysDrugEntity.getTenantId()).eq(SysDrugNumberRelationEntity::getThirdCode, sysDrugEntity.getThirdCode()));
            // Drugs with no relation row for their tenant and third code keep their codes
            // unchanged.
            if(Objects.isNull(sysDrugNumberRelationEntity)){
                // 当前未关联
                continue;
            }
            // 解析管码
            String[] splitCode = stringObjectEntry.getValue().toString().split(",");
            StringBuilder builder = new StringBuilder(30);
            for (String srtCode : splitCode) {
                // Each code is repeated getNumber() times. With value "A,B" and number 2, the
                // builder holds "A,A,B,B,", and cutting the trailing comma gives "A,A,B,B".
                for (int i = 0; i < sysDrugNumberRelationEntity.getNumber(); i++) {
                    builder.append(srtCode).append(",");
                }
            }
            String substring = builder.substring(0, builder.length() - 1);
            drugTracCodg.put(stringObjectEntry.getKey(),substring);
        }

        // 查询当前处方生成的出库单
        SysDrugPharmacyOutEntity sysDrugPharmacyOutEntity = sysDrugPharmacyOutMapper.selectOne(Wrappers.<SysDrugPharmacyOutEntity>lambdaQuery().eq(SysDrugPharmacyOutEntity::getPrescriptionId, sysEasyEntity.getId()));
        // The outbound order is found by prescription id, and its id links the drug rows queried
        // next.
        ExceptionUtils.createException(log,Objects.isNull(sysDrugPharmacyOutEntity),"未查询到出库单："+sysEasyEntity.getId()+"；的数据");


        // 查询当前出库单关联的药品
        List<SysDrugPharmacyEntity> list = sysDrugPharmacyMapper.selectList(Wrappers.<SysDrugPharmacyEntity>lambdaQuery().eq(SysDrugPharmacyEntity::getInventoryId, sysDrugPharmacyOutEntity.getId()));
        ExceptionUtils.createException(log,CollectionUtils.isEmpty(list),"500","当前处方未发药。");

        List<SysDrugPharmacySaveDto> sysDrugPharmacySaveDtos = BeanUtil.copyList(list, SysDrugPharmacySaveDto.class);

        // These entries go into the same map as the drug id keys, after expansion and before the
        // backup, so the stored code JSON carries them too.
        sysEasyEntity.getDrugTracCodg().put("createId",sysEasyEntity.getCreateId());
        sysEasyEntity.getDrugTracCodg().put("createName",sysEasyEntity.getCreateName());
        sysEasyEntity.getDrugTracCodg().put("type","2");



        // 将数据备份
        List<HsUploadBak> baks = new ArrayList<>();
        // 查询当前处方的备份数据
        List<HsUploadBak> hsUploadBaks = hsUploadLogMapper.selectHsUploadBak(sysEasyEntity.getId());

        String patientName = hsUploadLogMapper.getPatientName(sysEasyEntity.getId());
        // A backup is written only on a prescription's first upload. Later calls leave existing
        // rows as they are but still upload the freshly built data.
        if (CollectionUtils.isEmpty(hsUploadBaks)) {
            for (SysDrugPharmacyEntity p : list) {
                HsUploadBak bak = new HsUploadBak();
                bak.setPrescriptionId(p.getPrescriptionId());
                // param holds the whole drug row as JSON so goodSaleAgain can rebuild the DTO from
                // it. Every row gets the same code map JSON.
                bak.setParam(JSONObject.toJSONString(p));
                bak.setDrugTracCodg(JSONObject.toJSONString(sysEasyEntity.getDrugTracCodg()));
                baks.add(bak);
                bak.setPatientName(patientName);
            }
            // 保存备份数据
            int i = hsUploadLogMapper.saveHsUploadBakBatch(baks);
            // The insert count from the batch save goes to ExceptionUtils with the failure
            // message.
            ExceptionUtils.createException(log,i,"添加备份数据失败");

        }
        hsUploadExtend.context(sysDrugPharmacySaveDtos, sysEasyEntity.getDrugTracCodg());
    }



    /**
     * Replays an upload from backups alone, without reading the drug or outbound-order tables. The
     * stored codes are already expanded and tagged, so no expansion is repeated.
     */
    @Override
    public void goodSaleAgain(SysEasyEntity sysEasyEntity) {

        List<HsUploadBak> hsUploadBaks = hsUploadLogMapper.selectHsUploadBak(sysEasyEntity.getId());

        ExceptionUtils.createException(log,CollectionUtils.isEmpty(hsUploadBaks),"处方号："+sysEasyEntity.getId()+"；未查询到明细");

        List<SysDrugPharmacySaveDto> sysDrugPharmacySaveDtos = new ArrayList<>();
        for (HsUploadBak hsUploadBak : hsUploadBaks) {
            SysDrugPharmacySaveDto sysDrugPharmacySaveDto = JSONObject.parseObject(hsUploadBak.getParam(), SysDrugPharmacySaveDto.class);
            sysDrugPharmacySaveDtos.add(sysDrugPharmacySaveDto);
        }

        // Only the first backup's code map is used, which is enough because goodSale stores the
        // same map on every row of a prescription.
        sysEasyEntity.setDrugTracCodg(JSONObject.parseObject(hsUploadBaks.get(0).getDrugTracCodg()));


        hsUploadExtend.context(sysDrugPharmacySaveDtos, sysEasyEntity.getDrugTracCodg());
    }

}
