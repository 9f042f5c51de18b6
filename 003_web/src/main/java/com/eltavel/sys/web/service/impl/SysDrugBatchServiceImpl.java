/*
 * Pages drug batch records through SysDrugBatchMapper and attaches a validity label to each one,
 * and looks up a single batch for a prescription outflow entity. baseMapper comes from the
 * MyBatis-Plus ServiceImpl base class.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.model.drug.inventory.SysDrugBatchEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutPrescriptionEntity;
import com.eltavel.sys.data.repository.SysDrugBatchMapper;
import com.eltavel.sys.web.service.SysDrugBatchService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SysDrugBatchServiceImpl extends ServiceImpl<SysDrugBatchMapper, SysDrugBatchEntity> implements SysDrugBatchService {


    private static final Logger log = LoggerFactory.getLogger(SysDrugBatchServiceImpl.class);

    @Override
    public IPage<SysDrugBatchEntity> batchDetails(Page<SysDrugBatchEntity> page, SysDrugBatchEntity entity) {
        IPage<SysDrugBatchEntity> batchEntityIPage = baseMapper.batchDetails(page, entity);
        List<SysDrugBatchEntity> records = batchEntityIPage.getRecords();
        // Each record's days value picks its label: 0 or more gives 有效期 plus the count, so 5 gives
        // 有效期5天, while a negative value such as -3 gives 已过期.
        if (ObjectUtil.isNotNull(records)) {
            records.forEach(batch -> {
                Integer days = batch.getDays();
                //证明还在有效期内
                if (days >= 0) {
                    batch.setDaySum("有效期" + days + "天");
                } else {
                    batch.setDaySum("已过期");

                }
            });
        }

        // Records are labeled in place, so the returned page holds the same objects the mapper
        // produced, now with daySum set.
        return batchEntityIPage;
    }

    @Override
    public SysDrugBatchEntity getDrugOne(SysDrugInventoryOutPrescriptionEntity entity) {

        // Passes the prescription entity straight to the mapper and returns its single batch
        // result unchanged.
        return baseMapper.getDrugOne(entity);
    }


}
