/*
 * Treatment item service on MyBatis-Plus IService. Items and their detail rows are created,
 * updated singly or as a list, deleted by id array, read in pages or by ids, and moved in and out
 * through Excel. Two checks return a CheckSameFlagVo: one from an OutTreatmentItemDto, the other
 * from a CheckSameFlagDto.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.treatmentItem.CheckSameFlagDto;
import com.eltavel.sys.api.dto.treatmentItem.OutTreatmentItemDto;
import com.eltavel.sys.api.dto.treatmentItem.SysTreatmentItemDto;
import com.eltavel.sys.api.model.treatmentItem.SysTreatmentItemEntity;
import com.eltavel.sys.api.vo.treatmentItem.CheckSameFlagVo;
import com.eltavel.sys.api.vo.treatmentItem.SysTreatmentItemVo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

public interface SysTreatmentItemService extends IService<SysTreatmentItemEntity> {
    CheckSameFlagVo checkToBePaidItems(OutTreatmentItemDto outTreatmentItemDto);

    CheckSameFlagVo checkSameFlag(CheckSameFlagDto dto);

    /**
     * The import takes the uploaded MultipartFile and, as separate arguments, an organ id, a
     * hospital id and an operator string.
     */
    void importTreatmentItemExcel(MultipartFile file,Integer organId, Integer hospitalId, String operator);

    void exportTreatmentItemExcel(HttpServletResponse response, SysTreatmentItemDto dto);

    void insert(SysTreatmentItemDto sysTreatmentItemDto);

    void update(SysTreatmentItemDto sysTreatmentItemDto);

    /**
     * Items and their detail rows are deleted through separate methods, each taking its own
     * Integer id array.
     */
    void deleteListByIds(Integer[] treatmentItemIds);

    void deleteDetailListByIds(Integer[] treatmentItemDetailIds);

    Page<SysTreatmentItemVo> selectPageList(SysTreatmentItemDto sysTreatmentItemDto);

    List<SysTreatmentItemVo> selectList(Integer[] ids);

    List<SysTreatmentItemVo> selectListByTypes(SysTreatmentItemDto dto);

    void updateList(List<SysTreatmentItemDto> sysTreatmentItemList);

    List<SysTreatmentItemVo> selectListWithChargeItems(Integer[] ids);
}
