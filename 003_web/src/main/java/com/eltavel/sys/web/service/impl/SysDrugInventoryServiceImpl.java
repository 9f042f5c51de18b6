/*
 * Service for drug stock that pages stock rows through the mapper's pageList query and turns each
 * row's days value into a readable expiry label. The export runs the same query with paging turned
 * off and copies the rows into export objects.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.drug.SysDrugInventoryDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.vo.drug.ExportDrugInventory;
import com.eltavel.sys.data.repository.SysDrugInventoryMapper;
import com.eltavel.sys.web.service.SysDrugInventoryService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description 药品库存Service实现类
 */
@Service
public class SysDrugInventoryServiceImpl extends ServiceImpl<SysDrugInventoryMapper, SysDrugInventoryEntity> implements SysDrugInventoryService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugInventoryServiceImpl.class);

    @Override
    public IPage<SysDrugInventoryEntity> pageList(Page<SysDrugInventoryEntity> page, SysDrugInventoryDto dto) {
        IPage<SysDrugInventoryEntity> drugInventoryEntityIPage=  this.baseMapper.pageList(page,dto);
        List<SysDrugInventoryEntity> records = drugInventoryEntityIPage.getRecords();
        // Each row's days value becomes the daySum text. Zero or more, for example 30, gives
        // 有效期30天; a negative value gives 已过期. A row with 0 days therefore still counts as valid.
        if(ObjectUtil.isNotNull(records)){
            records.forEach(item->{
                Integer days =item.getDays();
                if(days>=0){
                    item.setDaySum("有效期"+days+"天");
                }else {
                    item.setDaySum("已过期");
                }
            });
        }
        return drugInventoryEntityIPage;
    }

    /**
     * @Description 导出药品库存 不分页查询
     * @param dto
     */
    @Override
    public List<ExportDrugInventory> exportDrugInventory(SysDrugInventoryDto dto) {
        Page<SysDrugInventoryEntity> page = new Page<>();
        page.setCurrent(1);
        // In MyBatis-Plus a negative page size means no limit, so the same pageList query returns
        // every matching row in one list.
        page.setSize(-1);
        //查询结果
        IPage<SysDrugInventoryEntity> entityIPage = this.baseMapper.pageList(page, dto);
        List<SysDrugInventoryEntity> records = entityIPage.getRecords();


        // The rows come straight from the mapper, not through this class's pageList, so the daySum
        // labels are not set before copying.
        List<ExportDrugInventory> exportDrugInventories = BeanUtil.copyList(records, ExportDrugInventory.class);

        return exportDrugInventories;
    }
}
