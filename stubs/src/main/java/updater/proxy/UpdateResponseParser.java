package updater.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * Stand-in for the update library's parser interface: turns the version check's reply into an
 * UpdateEntity (null when the reply holds none).
 */
public interface UpdateResponseParser {
    UpdateEntity parseResponse(String response) throws Exception;
}
