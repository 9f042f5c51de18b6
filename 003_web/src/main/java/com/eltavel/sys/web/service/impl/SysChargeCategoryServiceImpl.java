/*
 * Handles create, update, delete, paged listing and tree listing of charge categories, all through
 * the mapper. Before an insert or update, a DTO is copied into an entity and a pinyin initials
 * code is derived from the category name. Each write passes the affected-row count to
 * ExceptionUtils, together with an error code, a message and this class's logger. The tree query
 * fetches a flat list once and links the records into parent/child order in memory, without
 * further queries.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.chargeCategory.SysChargeCategoryDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.chargeCategory.SysChargeCategoryEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.StringPinYinUtil;
import com.eltavel.sys.api.vo.chargeCategory.SysChargeCategoryVo;
import com.eltavel.sys.data.repository.SysChargeCategoryMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysChargeCategoryService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysChargeCategoryServiceImpl extends ServiceImpl<SysChargeCategoryMapper, SysChargeCategoryEntity>  implements SysChargeCategoryService {

    @Resource
    private SysChargeCategoryMapper sysChargeCategoryMapper;

    @Autowired
    private CommonRequest commonRequest;
    
    /**
     * Passed to ExceptionUtils on every write so that failures are logged under this class.
     */
    private Logger logger=LoggerFactory.getLogger(SysChargeCategoryServiceImpl.class);
    @Override
    public Page<SysChargeCategoryVo> selectPageList(SysChargeCategoryDto sysChargeCategoryDto) {
        // The page number and size come from the DTO. The mapper receives the same Page object for
        // its paging query, and the records it returns are then set onto that page so the caller
        // gets both the paging data and the rows.
        Page<SysChargeCategoryVo> page = new Page<>(sysChargeCategoryDto.getCurrent(), sysChargeCategoryDto.getSize());
        List<SysChargeCategoryVo> chargeCategoryList =sysChargeCategoryMapper.selectListPage(page,sysChargeCategoryDto);
        page.setRecords(chargeCategoryList);
        return page;
    }

    @Override
    public List<SysChargeCategoryVo> selectTreeList(SysChargeCategoryDto sysChargeCategoryDto) {
        // Builds the tree from a single flat query in two passes: first it indexes every record by
        // id, then it attaches each record to its parent. If two records share an id, the later
        // one replaces the earlier in the map and is the only one that appears.
        List<SysChargeCategoryVo> chargeCategoryList = sysChargeCategoryMapper.selectListByDto(sysChargeCategoryDto);

        Map<Integer, SysChargeCategoryVo> entityMap = new HashMap<>();
        for (SysChargeCategoryVo sysChargeCategoryVo: chargeCategoryList) {
            entityMap.put(sysChargeCategoryVo.getId(), sysChargeCategoryVo);
        }

        List<SysChargeCategoryVo> treeList = new ArrayList<>();
        // The iteration order is the HashMap's order, not the query order, so the order of roots
        // and of siblings is not the order the mapper returned.
        for (Map.Entry<Integer, SysChargeCategoryVo> entries : entityMap.entrySet()){
            SysChargeCategoryVo currentVo = entries.getValue();

            // A record is a root when no record in this result has an id equal to its parentId.
            // That includes records whose parent was filtered out of the query. For example, with
            // id 1 (parentId 0) and id 2 (parentId 1), record 1 is a root and record 2 becomes its
            // only child.
            SysChargeCategoryVo parentVo = entityMap.get(currentVo.getParentId());
            if(parentVo != null){
                List<SysChargeCategoryVo> childrens = parentVo.getChildrens();
                // The children list is created on the first child found, so a record with no
                // children keeps a null childrens value rather than an empty list.
                if(childrens==null){
                    childrens = new ArrayList<>();
                }
                childrens.add(currentVo);
                parentVo.setChildrens(childrens);
            }else {
                treeList.add(currentVo);
            }
        }
        return treeList;
    }

    @Override
    public void insert(SysChargeCategoryDto sysChargeCategoryDto) {

        SysChargeCategoryEntity sysChargeCategoryEntity = new SysChargeCategoryEntity();
        BeanUtils.copyProperties(sysChargeCategoryDto,sysChargeCategoryEntity);
        // The pinyin code is set only when the name is non-empty. Otherwise whatever pyCode was
        // copied from the DTO is kept.
        if(StrUtil.isNotEmpty(sysChargeCategoryEntity.getChargeCategoryName())){
            sysChargeCategoryEntity.setPyCode(StringPinYinUtil.toFirstChar(sysChargeCategoryEntity.getChargeCategoryName()));
        }
        //判断是否插入成功
        int insertCount = sysChargeCategoryMapper.insert(sysChargeCategoryEntity);
        ExceptionUtils.createException(logger,insertCount,"10000","收费类别新增失败！");
    }

    @Override
    public void update(SysChargeCategoryDto sysChargeCategoryDto) {
        //判断主键不等于空
        if(sysChargeCategoryDto.getId()==null||StrUtil.isEmpty(sysChargeCategoryDto.getId().toString())){
            throw new BusinessException("10000","编辑收费类别时，收费类别主键ID不可为空！");
        }

        SysChargeCategoryEntity sysChargeCategoryEntity = new SysChargeCategoryEntity();
        BeanUtils.copyProperties(sysChargeCategoryDto,sysChargeCategoryEntity);
        // Same derivation as in insert, so renaming a category through this method also refreshes
        // its pinyin code.
        if(StrUtil.isNotEmpty(sysChargeCategoryEntity.getChargeCategoryName())){
            sysChargeCategoryEntity.setPyCode(StringPinYinUtil.toFirstChar(sysChargeCategoryEntity.getChargeCategoryName()));
        }
        //判断是否编辑成功
        int updateCount = sysChargeCategoryMapper.updateById(sysChargeCategoryEntity);
        ExceptionUtils.createException(logger,updateCount,"10001","编辑收费类别失败！");
    }

    @Override
    public void deleteList(Integer[] ids) {
        //判断主键不等于空
        if(ArrayUtil.isEmpty(ids)){
            throw new BusinessException("10000","删除收费类别时，收费类别主键ID不可为空！");
        }
        // All ids go to the mapper in one call, and that call's total count is what the exception
        // check receives.
        int deleteCount = sysChargeCategoryMapper.deleteListByIds(ids);
        ExceptionUtils.createException(logger,deleteCount,"10001","删除收费类别失败！");
    }
}
