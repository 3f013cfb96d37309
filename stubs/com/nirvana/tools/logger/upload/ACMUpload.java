// Stand-in for the Aliyun number-auth SDK's logger (com.nirvana.tools.logger.upload): uploads cached records; true when done.
package com.nirvana.tools.logger.upload;

import java.util.List;

public interface ACMUpload {
    boolean upload(List<?> recordList);
}
