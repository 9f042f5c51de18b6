/*
 * Writes and queries outbound order detail rows through one mapper. The single save, batch save
 * and update pass the affected-row count, this class's logger and an enum code and name to
 * ExceptionUtils.createException. The delete by order id does the same with a literal code and a
 * message naming the order. Of the two selects, one fetches every matching row as a single page
 * and the other uses the caller's page.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventoryDto;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventorySaveDto;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventoryUpdateDto;
import com.eltavel.sys.api.enums.SysMaterialInventoryEnum;
import com.eltavel.sys.api.model.material.SysMaterialInventoryEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;
import com.eltavel.sys.data.repository.SysMaterialInventoryMapper;
import com.eltavel.sys.web.service.SysMaterialInventoryService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 出库单明细Service业务层处理
 */
@Service
public class SysMaterialInventoryServiceImpl implements SysMaterialInventoryService {

    /**
     * Passed to ExceptionUtils.createException by the checked write methods.
     */
    private static final Logger log = LoggerFactory.getLogger(SysMaterialInventoryServiceImpl.class);
    @Resource
    private SysMaterialInventoryMapper sysMaterialInventoryMapper;


    @Override
    public void sysMaterialInventorySave(SysMaterialInventorySaveDto dto) {
        // No id is generated here, unlike the other save methods in these services.
        SysMaterialInventoryEntity entity = BeanUtil.copy(dto, SysMaterialInventoryEntity.class);
        int rows = sysMaterialInventoryMapper.insert(entity);
        ExceptionUtils.createException(log, rows, SysMaterialInventoryEnum.SYS_MATERIAL_INSERT_ERROR.getCode(), SysMaterialInventoryEnum.SYS_MATERIAL_INSERT_ERROR.getName());
    }

    @Override
    public void sysMaterialInventorySaveBatch(List<SysMaterialInventorySaveDto> list) {
        // The whole list goes to one custom mapper statement; the count passed on covers every row
        // it inserted.
        int rows = sysMaterialInventoryMapper.sysMaterialInventorySaveBatch(list);
        ExceptionUtils.createException(log, rows, SysMaterialInventoryEnum.SYS_MATERIAL_INSERT_ERROR.getCode(), SysMaterialInventoryEnum.SYS_MATERIAL_INSERT_ERROR.getName());
    }

    @Override
    public List<SysMaterialInventoryVo> sysMaterialInventorySelectByInventoryId(SysMaterialInventoryDto dto) {
        // size -1 表示不分页，查询全部
        Page<SysMaterialInventoryVo> page = new Page(1,-1);
        // Uses the mapper's Normal query, not the one the paged select calls, starting at page 1.
        IPage<SysMaterialInventoryVo> vo = sysMaterialInventoryMapper.sysMaterialInventorySelectNormal(page,dto);
        // Only the records are returned, and the paging totals on the page object are dropped.
        return vo.getRecords();
    }

    @Override
    public IPage<SysMaterialInventoryVo> sysMaterialInventorySelect(Page page, SysMaterialInventoryDto dto) {
        // The caller's page sets the current page and size, and the result holds only that page's
        // records.
        IPage<SysMaterialInventoryVo> list = sysMaterialInventoryMapper.sysMaterialInventorySelect(page, dto);
        return list;
    }

    @Override
    public void sysMaterialInventoryUpdate(SysMaterialInventoryUpdateDto dto) {
        SysMaterialInventoryEntity entity = BeanUtil.copy(dto, SysMaterialInventoryEntity.class);
        // Update goes through a custom mapper statement, so the matched row depends on that SQL
        // and the entity's fields.
        int rows = sysMaterialInventoryMapper.sysMaterialInventoryUpdate(entity);
        ExceptionUtils.createException(log, rows, SysMaterialInventoryEnum.SYS_MATERIAL_INSERT_ERROR.getCode(), SysMaterialInventoryEnum.SYS_MATERIAL_INSERT_ERROR.getName());
    }

    @Override
    public void sysMaterialInventoryDelete(SysMaterialInventoryEntity entity) {
        // The mapper's custom statement takes its delete criteria from the entity, and no row
        // count is checked.
        this.sysMaterialInventoryMapper.sysMaterialInventoryDelete(entity);
    }

    @Override
    public void sysMaterialInventoryDeleteByInventoryId(String inventoryId) {
        // Removes every row whose inventoryId matches, so one call can delete all detail lines of
        // an order. The condition has no tenant or delFlag filter.
        int rows = this.sysMaterialInventoryMapper.delete(Wrappers.<SysMaterialInventoryEntity>lambdaQuery()
                .eq(SysMaterialInventoryEntity::getInventoryId, inventoryId));
        // Uses the literal code "500" and a message that embeds the inventoryId.
        ExceptionUtils.createException(log, rows, "500","【出库单："+inventoryId+"】删除sys_material_inventory出现异常");
    }



    @Override
    public void sysMaterialInventoryInOutDetail(Integer id, Integer tenantId) {

        // Selects rows for the given tenant that have delFlag "0" and a drugsId equal to id.
        this.sysMaterialInventoryMapper
                .selectList(Wrappers.<SysMaterialInventoryEntity>lambdaQuery()
                .eq(SysMaterialInventoryEntity::getDelFlag,"0")
                .eq(SysMaterialInventoryEntity::getTenantId,tenantId)
                .eq(SysMaterialInventoryEntity::getDrugsId,id));


    }

    @Override
    public void sysMaterialInventoryBatchDetail(Integer id, Integer tenantId) {

    }

}
