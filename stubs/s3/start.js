/*
 * Stand-in for Amazon S3: the npm package s3rver serves the bucket over TLS on 127.0.0.6:443
 * (virtual-host style, <bucket>.s3.amazonaws.com), behind this small wrapper that fills what
 * s3rver leaves out and the unchanged AWS SDK asks for: ListParts, UploadPartCopy and abort of a
 * multipart upload, GET ?acl, the x-amz-bucket-region header, URL-encoded key names in listings,
 * and the access keys issued by the STS stand-in (their secret is derived from the key id with the
 * shared secret).
 * Started by stubs/standins; run as: node start.js RUNDIR
 */
'use strict';

const crypto = require('crypto');
const fs = require('fs');
const https = require('https');
const path = require('path');
const S3rver = require('s3rver');
const AWSAccount = require('s3rver/lib/models/account');

const run = process.argv[2];
const BUCKET = 'wormhole-store';
const REGION = 'us-east-1';
const directory = path.join(run, 's3');
const stsSecret = fs.readFileSync(path.join(run, 'sts.secret'), 'utf8').trim();

const s3 = new S3rver({ directory, configureBuckets: [{ name: BUCKET }], silent: true });
const app = s3.callback();

function xml(res, status, body) {
  const data = '<?xml version="1.0" encoding="UTF-8"?>\n' + body;
  res.writeHead(status, { 'Content-Type': 'application/xml', 'Content-Length': Buffer.byteLength(data) });
  res.end(data);
}

function noSuchUpload(res, uploadId) {
  xml(res, 404, `<Error><Code>NoSuchUpload</Code><Message>The specified upload does not exist.</Message><UploadId>${uploadId}</UploadId></Error>`);
}

function unescapeXml(s) {
  return s.replace(/&lt;/g, '<').replace(/&gt;/g, '>').replace(/&quot;/g, '"').replace(/&apos;/g, "'").replace(/&amp;/g, '&');
}

/** The access key id a request is signed with, if any. */
function accessKeyId(req, query) {
  const auth = req.headers.authorization || '';
  const m = /Credential=([^/]+)\//.exec(auth) || /^AWS ([^:]+):/.exec(auth);
  if (m) return m[1];
  const cred = query.get('X-Amz-Credential') || query.get('AWSAccessKeyId');
  return cred ? cred.split('/')[0] : null;
}

function uploadDir(uploadId) {
  return path.join(directory, BUCKET, '._S3rver_uploads', path.basename(uploadId));
}

function listParts(res, bucket, key, uploadId) {
  const dir = uploadDir(uploadId);
  if (!fs.existsSync(dir)) return noSuchUpload(res, uploadId);
  const parts = fs.readdirSync(dir).filter(f => /^\d+$/.test(f)).map(Number).sort((a, b) => a - b)
    .map(n => {
      const file = path.join(dir, String(n));
      const st = fs.statSync(file);
      const md5 = fs.readFileSync(file + '.md5', 'utf8');
      return `<Part><PartNumber>${n}</PartNumber><LastModified>${st.mtime.toISOString()}</LastModified>` +
        `<ETag>"${md5}"</ETag><Size>${st.size}</Size></Part>`;
    });
  xml(res, 200, `<ListPartsResult xmlns="http://s3.amazonaws.com/doc/2006-03-01/"><Bucket>${bucket}</Bucket>` +
    `<Key>${key.replace(/&/g, '&amp;').replace(/</g, '&lt;')}</Key><UploadId>${uploadId}</UploadId>` +
    `<PartNumberMarker>0</PartNumberMarker><NextPartNumberMarker>${parts.length}</NextPartNumberMarker>` +
    `<MaxParts>10000</MaxParts><IsTruncated>false</IsTruncated>${parts.join('')}</ListPartsResult>`);
}

/** UploadPartCopy: a range of a stored object becomes a part of a multipart upload. */
function uploadPartCopy(req, res, uploadId, partNumber) {
  const dir = uploadDir(uploadId);
  if (!fs.existsSync(dir)) return noSuchUpload(res, uploadId);
  const source = decodeURIComponent(req.headers['x-amz-copy-source'].split('?')[0]).replace(/^\//, '');
  const [srcBucket, ...srcKey] = source.split('/');
  const file = path.join(directory, srcBucket, path.dirname(srcKey.join('/')),
    path.basename(srcKey.join('/')) + '._S3rver_object');
  if (!fs.existsSync(file)) {
    return xml(res, 404, '<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>');
  }
  let data = fs.readFileSync(file);
  const range = /bytes=(\d+)-(\d+)/.exec(req.headers['x-amz-copy-source-range'] || '');
  if (range) data = data.subarray(Number(range[1]), Number(range[2]) + 1);
  const md5 = crypto.createHash('md5').update(data).digest('hex');
  fs.writeFileSync(path.join(dir, String(Number(partNumber))), data);
  fs.writeFileSync(path.join(dir, Number(partNumber) + '.md5'), md5);
  xml(res, 200, `<CopyPartResult><LastModified>${new Date().toISOString()}</LastModified><ETag>"${md5}"</ETag></CopyPartResult>`);
}

function acl(res) {
  const owner = '<ID>123456789000</ID><DisplayName>S3rver</DisplayName>';
  xml(res, 200, `<AccessControlPolicy xmlns="http://s3.amazonaws.com/doc/2006-03-01/"><Owner>${owner}</Owner>` +
    '<AccessControlList><Grant><Grantee xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" xsi:type="CanonicalUser">' +
    `${owner}</Grantee><Permission>FULL_CONTROL</Permission></Grant></AccessControlList></AccessControlPolicy>`);
}

function handle(req, res) {
  const writeHead = res.writeHead;
  res.writeHead = function (...args) {
    this.setHeader('x-amz-bucket-region', REGION);
    return writeHead.apply(this, args);
  };
  const url = new URL(req.url, 'https://s3.amazonaws.com');
  const query = url.searchParams;
  const host = (req.headers.host || '').split(':')[0];
  const segments = url.pathname.split('/').slice(1);
  const bucket = host.endsWith('.s3.amazonaws.com') ? host.slice(0, -'.s3.amazonaws.com'.length) : segments.shift();
  const key = decodeURIComponent(segments.join('/'));

  const keyId = accessKeyId(req, query);
  if (keyId && keyId.startsWith('ASIA') && !AWSAccount.registry.has(keyId)) {
    AWSAccount.DUMMY_ACCOUNT.createKeyPair(keyId,
      crypto.createHmac('sha256', stsSecret).update(keyId).digest('base64'));
  }

  if (key && query.has('uploadId') && req.method === 'GET') return listParts(res, bucket, key, query.get('uploadId'));
  if (key && query.has('uploadId') && req.method === 'PUT' && req.headers['x-amz-copy-source']) {
    return uploadPartCopy(req, res, query.get('uploadId'), query.get('partNumber'));
  }
  if (key && query.has('uploadId') && req.method === 'DELETE') {
    const dir = uploadDir(query.get('uploadId'));
    if (!fs.existsSync(dir)) return noSuchUpload(res, query.get('uploadId'));
    fs.rmSync(dir, { recursive: true, force: true });
    res.writeHead(204);
    return res.end();
  }
  if (query.has('acl') && req.method === 'GET') return acl(res);
  if (!key && req.method === 'GET' && query.get('encoding-type') === 'url') {
    const end = res.end;
    res.end = function (chunk, ...rest) {
      if (chunk) {
        const body = chunk.toString().replace(/<(Key|Prefix|Marker|NextMarker|StartAfter|Delimiter)>([^<]*)<\/\1>/g,
          (m, tag, value) => `<${tag}>${encodeURIComponent(unescapeXml(value)).replace(/%2F/g, '/')}</${tag}>`);
        this.setHeader('Content-Length', Buffer.byteLength(body));
        return end.call(this, body, ...rest);
      }
      return end.call(this, chunk, ...rest);
    };
  }
  return app(req, res);
}

s3.configureBuckets().then(() => {
  const pfx = fs.readFileSync(path.join(run, 'standin.p12'));
  https.createServer({ pfx, passphrase: 'changeit' }, handle).listen(443, '127.0.0.6', () => {
    console.log('S3 stand-in ready');
  });
});
