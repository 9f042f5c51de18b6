/*
 * Service for per-drug stock summary rows. The select method runs the same mapper query twice,
 * once for the requested period and once with the start time shifted. It takes each drug's opening
 * figure from the shifted result and its terminal figure from the row's own in and out numbers.
 * The other methods are single mapper calls whose row counts are not checked.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.drug.drugPharmacQcQm.SysDrugPharmacyQcQmDto;
import com.eltavel.sys.api.dto.drug.drugPharmacQcQm.SysDrugPharmacyQcQmSaveDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyQcQmEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.DateUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyQcQmVo;
import com.eltavel.sys.data.repository.SysDrugPharmacyQcQmMapper;
import com.eltavel.sys.web.service.SysDrugPharmacyQcQmService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SysDrugPharmacyQcQmServiceImpl implements SysDrugPharmacyQcQmService {

    @Resource
    private SysDrugPharmacyQcQmMapper sysDrugPharmacyQcQmMapper;

    @Override
    public void sysDrugPharmacyQcQmSave(SysDrugPharmacyQcQmSaveDto dto) {
        SysDrugPharmacyQcQmEntity entity = BeanUtil.copy(dto, SysDrugPharmacyQcQmEntity.class);
        // Overwrites any id copied from the DTO with a generated one before the insert.
        entity.setId(UUIDUtils.getRandom(6,true));
        sysDrugPharmacyQcQmMapper.insert(entity);
    }

    @Override
    public List<SysDrugPharmacyQcQmVo> sysDrugPharmacyQcQmSelect(SysDrugPharmacyQcQmDto dto) {
        List<SysDrugPharmacyQcQmVo> currentList = sysDrugPharmacyQcQmMapper.sysDrugPharmacyQcQmSelect(dto);

        // the figures of the day before give each drug's opening balance
        SysDrugPharmacyQcQmDto dt = BeanUtil.copy(dto, SysDrugPharmacyQcQmDto.class);
        dt.setStartTime(DateUtils.getMoveDays(dto.getStartTime(),1,-1));


        List<SysDrugPharmacyQcQmVo> lastList = sysDrugPharmacyQcQmMapper.sysDrugPharmacyQcQmSelect(dt);
        // Grouping by drug id lets each current row find its earlier figures with one map lookup
        // instead of scanning lastList.
        Map<String, List<SysDrugPharmacyQcQmVo>> lastMap = lastList.stream().collect(Collectors.groupingBy(SysDrugPharmacyQcQmVo::getDrugId));
        for (SysDrugPharmacyQcQmVo current: currentList) {
            List<SysDrugPharmacyQcQmVo> li = lastMap.get(current.getDrugId());
            if(CollectionUtils.isEmpty(li)){
                current.setDrugOpening(0);
            }else {
                // Only the first earlier row for a drug counts; inNum 10 and outNum 4 give an
                // opening of 14, and a drug with no earlier row gets 0.
                SysDrugPharmacyQcQmVo vo = li.get(0);
                current.setDrugOpening(vo.getInNum() + vo.getOutNum());
            }
            // The terminal figure applies the same sum to the current row, so inNum 6 and outNum 2
            // end at 8 whatever the opening was.
            current.setDrugTerminal(current.getInNum() + current.getOutNum());

        }
        return currentList;
    }

    @Override
    public void sysDrugPharmacyQcQmUpdate(SysDrugPharmacyQcQmEntity entity) {
        // Uses a custom mapper statement, whereas the method below uses the generic update matched
        // on id and tenant id.
        sysDrugPharmacyQcQmMapper.sysDrugPharmacyQcQmUpdate(entity);
    }

    @Override
    public void sysDrugPharmacyQcQmDelete(SysDrugPharmacyQcQmEntity entity) {
        sysDrugPharmacyQcQmMapper.sysDrugPharmacyQcQmDelete(entity);
    }

    @Override
    public void sysDrugPharmacyQcQmUpdateEntity(SysDrugPharmacyQcQmEntity entity) {

        // Both id and tenant id must match, so an entity carrying another tenant's id changes
        // nothing, and the affected count is ignored.
        sysDrugPharmacyQcQmMapper.update(entity, Wrappers.<SysDrugPharmacyQcQmEntity>lambdaUpdate()
                        .eq(SysDrugPharmacyQcQmEntity::getId,entity.getId())
                        .eq(SysDrugPharmacyQcQmEntity::getTenantId,entity.getTenantId())
        );
    }

}
