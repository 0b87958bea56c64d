/*
 * Moves one element of a list to a new index and shifts the elements in between by one place.
 * moveItem copies elements along and writes the saved item once; swapItems uses adjacent swaps.
 * Both produce the same order.
 */
package app.util;

import java.util.Collections;
import java.util.List;

public class ListUtil {

    /**
     * 在一个List里面,移动一个item的位置
     * @param srcPosition 需要移动的item的位置
     * @param dstPosition 移动后item的位置
     */
    public static <T> void moveItem(List<T> listData,int srcPosition,int dstPosition){
        if(listData == null){
            throw new IllegalStateException("The list can not be empty...");
        }
        T cacheItem = listData.get(srcPosition);
        //需要移动的item的位置小于移动后item的位置
        if(srcPosition < dstPosition){
            for(int i=srcPosition;i<dstPosition;i++){
                listData.set(i, listData.get(i+1));
            }
            listData.set(dstPosition, cacheItem);
        }
        //需要移动的item的位置大于移动后item的位置
        if(srcPosition > dstPosition){
            for(int i=srcPosition;i>dstPosition;i--){
                listData.set(i, listData.get(i-1));
            }
            listData.set(dstPosition, cacheItem);
        }
    }

    /**
     * 在一个List里面,通过相邻交换移动一个item的位置
     * @param srcPosition 需要移动的item的位置
     * @param dstPosition 移动后item的位置
     */
    public static <T> void swapItems(List<T> listData,int srcPosition,int dstPosition){
        if(listData == null){
            throw new IllegalStateException("The list can not be empty...");
        }
        //需要移动的item的位置小于移动后item的位置
        if(srcPosition < dstPosition){
            for(int i=srcPosition;i<dstPosition;i++){
                Collections.swap(listData,i,i+1);
            }
        }
        //需要移动的item的位置大于移动后item的位置
        if(srcPosition > dstPosition){
            for(int i=srcPosition;i>dstPosition;i--){
                Collections.swap(listData,i,i-1);
            }
        }
    }
}
