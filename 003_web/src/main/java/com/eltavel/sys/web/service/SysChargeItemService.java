/*
 * Declares the service contract for charge items. Extending MyBatis-Plus IService adds generic
 * entity CRUD to the custom operations, which take a SysChargeItemDto as input and return view
 * objects for paged lists.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.chargeItem.SysChargeItemDto;
import com.eltavel.sys.api.model.chargeItem.SysChargeItemEntity;
import com.eltavel.sys.api.request.HsBaseRequest;
import com.eltavel.sys.api.vo.chargeItem.SysChargeItemVo;

import javax.servlet.http.HttpServletResponse;

public interface SysChargeItemService extends IService<SysChargeItemEntity> {
   /**
    * Deletes a single record by one Integer id; deleteList is the array form.
    */
   void deleteMedicalInfo(Integer id);

   /**
    * Returns void, so any exported content must go through the given HttpServletResponse.
    */
   void exportChargeItemList(HttpServletResponse response, SysChargeItemDto dto);

   void insert(SysChargeItemDto dto);

   /**
    * The single dto parameter, named currentPage, is the only input, so any paging settings must
    * come from it. The result is a MyBatis-Plus Page of view objects.
    */
   Page<SysChargeItemVo> selectPageList(SysChargeItemDto currentPage);

   void update(SysChargeItemDto dto);

   void deleteList(Integer[] ids);

   void uploadMedicalInsurance(HsBaseRequest request);
}
