/*
 * Stores per-period drug stock records and, on reads, fills in each drug's opening and closing
 * figures. The select runs the mapper query twice: once for the requested period and once for the
 * single period just before dto.start. The earlier rows are grouped by drug id so each current row
 * can find its predecessor. Writes copy DTOs into entities or pass entities straight to the
 * mapper, and no row counts are checked.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.material.inventoryStratEnd.SysMaterialInventoryQcQmDto;
import com.eltavel.sys.api.dto.material.inventoryStratEnd.SysMaterialInventoryQcQmSaveDto;
import com.eltavel.sys.api.dto.material.inventoryStratEnd.SysMaterialInventoryQcQmUpdateDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryQcQmEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryQcQmVo;
import com.eltavel.sys.data.repository.SysMaterialInventoryQcQmMapper;
import com.eltavel.sys.web.service.SysMaterialInventoryQcQmService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 出入库录_期初期末Service业务层处理
 */
@Service
public class SysMaterialInventoryQcQmServiceImpl implements SysMaterialInventoryQcQmService {

    /**
     * Injected by Spring and used by every method in this service.
     */
    @Resource
    private SysMaterialInventoryQcQmMapper sysMaterialInventoryQcQmMapper;

    @Override
    public void sysMaterialInventoryQcQmSave(SysMaterialInventoryQcQmSaveDto dto) {
        SysMaterialInventoryQcQmEntity entity = BeanUtil.copy(dto, SysMaterialInventoryQcQmEntity.class);
        // A new id from UUIDUtils.getRandom replaces any id copied from the DTO.
        entity.setId(UUIDUtils.getRandom(5, true));
        // The row count returned by insert is not checked.
        sysMaterialInventoryQcQmMapper.insert(entity);
    }

    @Override
    public List<SysMaterialInventoryQcQmVo> sysMaterialInventoryQcQmSelect(SysMaterialInventoryQcQmDto dto) {

        // Rows for the requested range; these are the rows that get opening and closing values.
        List<SysMaterialInventoryQcQmVo> currentList = sysMaterialInventoryQcQmMapper.sysMaterialInventoryQcQmSelect(dto);

        // 上一期的数据用于计算期初
        SysMaterialInventoryQcQmDto dt = new SysMaterialInventoryQcQmDto();
        // The earlier query covers exactly one period, dto.start - 1, as both bounds: for start 5
        // it reads period 4 only. Only start, end and tenantId are set on it, so no other filter
        // from dto applies.
        dt.setStart(dto.getStart() - 1);
        dt.setEnd(dto.getStart() - 1);
        dt.setTenantId(dto.getTenantId());
        List<SysMaterialInventoryQcQmVo> lastList = sysMaterialInventoryQcQmMapper.sysMaterialInventoryQcQmSelect(dt);
        // Collectors.groupingBy throws NullPointerException if any earlier row has a null drugId.
        Map<String, List<SysMaterialInventoryQcQmVo>> lastMap = lastList.stream().collect(Collectors.groupingBy(SysMaterialInventoryQcQmVo::getDrugId));

        for (SysMaterialInventoryQcQmVo current : currentList) {
            List<SysMaterialInventoryQcQmVo> li = lastMap.get(current.getDrugId());
            // A drug with no row in the earlier period gets an opening of 0.
            if (CollectionUtils.isEmpty(li)) {
                current.setDrugOpening(0);
            } else {
                // Only the first earlier row is used when several share the drugId. The opening is
                // that row's inNum plus outNum as ints, so inNum 10 and outNum 4 give 14.
                SysMaterialInventoryQcQmVo vo = li.get(0);
                current.setDrugOpening(vo.getInNum().intValue() + vo.getOutNum().intValue());
            }

            // The closing figure is the same sum on the current row, so inNum 7 and outNum 3 give
            // 10. Both fields must be non-null because intValue is called on them.
            current.setDrugTerminal(current.getInNum().intValue() + current.getOutNum().intValue());

        }
        // The rows are changed in place and returned as the same list.
        return currentList;
    }

    @Override
    public void sysMaterialInventoryQcQmUpdate(SysMaterialInventoryQcQmUpdateDto dto) {
        SysMaterialInventoryQcQmEntity entity = BeanUtil.copy(dto, SysMaterialInventoryQcQmEntity.class);
        // Matches by tenantId and id only, with no delFlag condition, and the row count is not
        // checked.
        this.sysMaterialInventoryQcQmMapper.update(entity, Wrappers.<SysMaterialInventoryQcQmEntity>lambdaUpdate()
                .eq(SysMaterialInventoryQcQmEntity::getTenantId, dto.getTenantId())
                .eq(SysMaterialInventoryQcQmEntity::getId, dto.getId()));
    }

    @Override
    public void sysMaterialInventoryQcQmUpdateEntity(SysMaterialInventoryQcQmEntity entity) {
        // Uses the same match as the DTO update, but writes the caller's entity directly without
        // copying it.
        this.sysMaterialInventoryQcQmMapper.update(entity, Wrappers.<SysMaterialInventoryQcQmEntity>lambdaUpdate()
                .eq(SysMaterialInventoryQcQmEntity::getTenantId, entity.getTenantId())
                .eq(SysMaterialInventoryQcQmEntity::getId, entity.getId()));
    }

    @Override
    public void sysMaterialInventoryQcQmDelete(SysMaterialInventoryQcQmEntity entity) {
        // The mapper's custom statement takes its delete criteria from the entity.
        this.sysMaterialInventoryQcQmMapper.sysMaterialInventoryQcQmDelete(entity);
    }
}
